// Stand-in for the S Pen SDK's canvas object event.
package com.samsung.sdraw;

public abstract class EventBusManager$ObjectEvent {
	ObjectInfo objectInfo;
	boolean keepSelection;
	boolean fromUser;
	boolean isSelected;
	boolean addToHistory;
	boolean keepSelectionOnDelete;
	final EventBusManager manager;

	public EventBusManager$ObjectEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}
