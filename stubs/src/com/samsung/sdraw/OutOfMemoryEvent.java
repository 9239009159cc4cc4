// Stand-in for the S Pen SDK's out-of-memory report to the app.
package com.samsung.sdraw;

public class OutOfMemoryEvent {
	final EventBusManager manager;

	public OutOfMemoryEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}
