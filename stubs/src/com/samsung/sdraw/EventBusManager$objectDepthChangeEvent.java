// Stand-in for the S Pen SDK's object depth event.
package com.samsung.sdraw;

public abstract class EventBusManager$objectDepthChangeEvent {
	ObjectInfo objectId;
	ObjectInfo depth;
	final EventBusManager manager;

	public EventBusManager$objectDepthChangeEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}
