// Stand-in for the S Pen SDK's filling colour setting event.
package com.samsung.sdraw;

public class OnFillingColorChanged extends SettingChangedEvent {
	public OnFillingColorChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}
