// Stand-in for the S Pen SDK's object-deleted event.
package com.samsung.sdraw;

public class OnObjectDeleted extends ObjectEvent {
	public OnObjectDeleted(final EventBusManager manager, final ObjectInfo objectInfo, final boolean keepSelection, final boolean fromUser, final boolean keepSelectionOnDelete, final boolean addToHistory) {
		super(manager);
		this.objectInfo = objectInfo;
		this.keepSelection = keepSelection;
		this.fromUser = fromUser;
		this.keepSelectionOnDelete = keepSelectionOnDelete;
		this.addToHistory = addToHistory;
	}
}
