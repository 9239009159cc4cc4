// Stand-in for the S Pen SDK's clear-all event.
package com.samsung.sdraw;

public class EventBusManager$OnObjectClearAll extends EventBusManager$ObjectEvent {
	public EventBusManager$OnObjectClearAll(final EventBusManager manager, final boolean addToHistory) {
		super(manager);
		this.addToHistory = addToHistory;
	}
}
