// Stand-in for the S Pen SDK's text colour applied to the canvas.
package com.samsung.sdraw;

public class OnTextColorChangedByTSI extends SettingInfoChangedEvent {
	public OnTextColorChangedByTSI(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}
