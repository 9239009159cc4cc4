// Stand-in for the S Pen SDK's object depth change event.
package com.samsung.sdraw;

public class OnObjectDepthChange extends ObjectDepthChangeEvent {
	public OnObjectDepthChange(final EventBusManager manager, final ObjectInfo objectId, final ObjectInfo depth) {
		super(manager);
		this.objectId = objectId;
		this.depth = depth;
	}
}
