// Stand-in for the S Pen SDK's text colour applied to the canvas.
package com.samsung.sdraw;

public class EventBusManager$OnTextColorChangedByTSI extends EventBusManager$SettingInfoChangedEvent {
	public EventBusManager$OnTextColorChangedByTSI(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}
