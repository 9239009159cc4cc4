// Stand-in for the S Pen SDK's scale edge event.
package com.samsung.sdraw;

public class OnScaleEdged extends ScaleEvent {
	final boolean edgeX;
	final boolean edgeY;

	public OnScaleEdged(final EventBusManager manager, final boolean edgeX, final boolean edgeY) {
		super(manager);
		this.edgeX = edgeX;
		this.edgeY = edgeY;
	}
}
