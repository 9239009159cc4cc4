// Stand-in for the S Pen SDK's object depth change event.
package com.samsung.sdraw;

public class EventBusManager$OnObjectDepthChange extends EventBusManager$objectDepthChangeEvent {
	public EventBusManager$OnObjectDepthChange(final EventBusManager manager, final ObjectInfo objectId, final ObjectInfo depth) {
		super(manager);
		this.objectId = objectId;
		this.depth = depth;
	}
}
