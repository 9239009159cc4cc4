// Stand-in for the S Pen SDK's object-changed event.
package com.samsung.sdraw;

public class EventBusManager$OnObjectChanged extends EventBusManager$ObjectEvent {
	public EventBusManager$OnObjectChanged(final EventBusManager manager, final ObjectInfo objectInfo, final boolean keepSelection, final boolean fromUser) {
		super(manager);
		this.objectInfo = objectInfo;
		this.keepSelection = keepSelection;
		this.fromUser = fromUser;
	}
}
