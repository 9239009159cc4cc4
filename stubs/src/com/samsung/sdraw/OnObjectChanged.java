// Stand-in for the S Pen SDK's object-changed event.
package com.samsung.sdraw;

public class OnObjectChanged extends ObjectEvent {
	public OnObjectChanged(final EventBusManager manager, final ObjectInfo objectInfo, final boolean keepSelection, final boolean fromUser) {
		super(manager);
		this.objectInfo = objectInfo;
		this.keepSelection = keepSelection;
		this.fromUser = fromUser;
	}
}
