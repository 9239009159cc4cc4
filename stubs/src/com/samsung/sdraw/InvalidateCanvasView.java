// Stand-in for the S Pen SDK's canvas redraw event.
package com.samsung.sdraw;

public class InvalidateCanvasView extends ScaleEvent {
	public InvalidateCanvasView(final EventBusManager manager) {
		super(manager);
	}
}
