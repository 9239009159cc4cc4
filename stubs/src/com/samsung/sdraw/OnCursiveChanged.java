// Stand-in for the S Pen SDK's cursive setting event.
package com.samsung.sdraw;

public class OnCursiveChanged extends SettingChangedEvent {
	public OnCursiveChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}
