// Stand-in for the S Pen SDK's long-press event.
package com.samsung.sdraw;

public class LongPressEvent {
	float x;
	float y;
	final EventBusManager manager;

	public LongPressEvent(final EventBusManager manager, final float x, final float y) {
		this.manager = manager;
		this.x = x;
		this.y = y;
	}
}
