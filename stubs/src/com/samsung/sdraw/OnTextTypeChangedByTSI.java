// Stand-in for the S Pen SDK's text type applied to the canvas.
package com.samsung.sdraw;

public class OnTextTypeChangedByTSI extends SettingInfoChangedEvent {
	public OnTextTypeChangedByTSI(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}
