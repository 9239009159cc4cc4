// Stand-in for the S Pen SDK's canvas redraw event.
package com.samsung.sdraw;

public class EventBusManager$InvalidateCanvasView extends EventBusManager$ScaleEvent {
	public EventBusManager$InvalidateCanvasView(final EventBusManager manager) {
		super(manager);
	}
}
