// Stand-in for the S Pen SDK's object depth event.
package com.samsung.sdraw;

public abstract class ObjectDepthChangeEvent {
	ObjectInfo objectId;
	ObjectInfo depth;
	final EventBusManager manager;

	public ObjectDepthChangeEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}
