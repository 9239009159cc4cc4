// Stand-in for the S Pen SDK's out-of-memory event for the canvas.
package com.samsung.sdraw;

public class OnOutOfMemory {
	final EventBusManager manager;

	public OnOutOfMemory(final EventBusManager manager) {
		this.manager = manager;
	}
}
