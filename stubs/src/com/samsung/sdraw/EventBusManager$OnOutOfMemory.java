// Stand-in for the S Pen SDK's out-of-memory event for the canvas.
package com.samsung.sdraw;

public class EventBusManager$OnOutOfMemory {
	final EventBusManager manager;

	public EventBusManager$OnOutOfMemory(final EventBusManager manager) {
		this.manager = manager;
	}
}
