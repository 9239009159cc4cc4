// Stand-in for the S Pen SDK's canvas object event.
package com.samsung.sdraw;

public abstract class ObjectEvent {
	ObjectInfo objectInfo;
	boolean keepSelection;
	boolean fromUser;
	boolean isSelected;
	boolean addToHistory;
	boolean keepSelectionOnDelete;
	final EventBusManager manager;

	public ObjectEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}
