// Stand-in for the S Pen SDK's setting-panel expand event.
package com.samsung.sdraw;

public abstract class EventBusManager$ExpandEvent {
	boolean expanded;
	final EventBusManager manager;

	public EventBusManager$ExpandEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}
