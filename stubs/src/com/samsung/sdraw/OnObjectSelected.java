// Stand-in for the S Pen SDK's object-selected event.
package com.samsung.sdraw;

public class OnObjectSelected extends ObjectEvent {
	public OnObjectSelected(final EventBusManager manager, final ObjectInfo objectInfo, final boolean isSelected) {
		super(manager);
		this.objectInfo = objectInfo;
		this.isSelected = isSelected;
	}
}
