// Stand-in for the S Pen SDK's text size applied to the canvas.
package com.samsung.sdraw;

public class EventBusManager$OnTextSizeChangedByTSI extends EventBusManager$SettingInfoChangedEvent {
	public EventBusManager$OnTextSizeChangedByTSI(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}
