// Stand-in for the S Pen SDK's text type applied to the canvas.
package com.samsung.sdraw;

public class EventBusManager$OnTextTypeChangedByTSI extends EventBusManager$SettingInfoChangedEvent {
	public EventBusManager$OnTextTypeChangedByTSI(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}
