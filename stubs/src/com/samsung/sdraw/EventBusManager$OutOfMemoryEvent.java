// Stand-in for the S Pen SDK's out-of-memory report to the app.
package com.samsung.sdraw;

public class EventBusManager$OutOfMemoryEvent {
	final EventBusManager manager;

	public EventBusManager$OutOfMemoryEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}
