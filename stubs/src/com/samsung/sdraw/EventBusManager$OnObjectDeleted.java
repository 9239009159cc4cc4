// Stand-in for the S Pen SDK's object-deleted event.
package com.samsung.sdraw;

public class EventBusManager$OnObjectDeleted extends EventBusManager$ObjectEvent {
	public EventBusManager$OnObjectDeleted(final EventBusManager manager, final ObjectInfo objectInfo, final boolean keepSelection, final boolean fromUser, final boolean keepSelectionOnDelete, final boolean addToHistory) {
		super(manager);
		this.objectInfo = objectInfo;
		this.keepSelection = keepSelection;
		this.fromUser = fromUser;
		this.keepSelectionOnDelete = keepSelectionOnDelete;
		this.addToHistory = addToHistory;
	}
}
