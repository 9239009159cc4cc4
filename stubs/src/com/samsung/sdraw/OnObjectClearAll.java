// Stand-in for the S Pen SDK's clear-all event.
package com.samsung.sdraw;

public class OnObjectClearAll extends ObjectEvent {
	public OnObjectClearAll(final EventBusManager manager, final boolean addToHistory) {
		super(manager);
		this.addToHistory = addToHistory;
	}
}
