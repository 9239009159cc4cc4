// Stand-in for the S Pen SDK's text size applied to the canvas.
package com.samsung.sdraw;

public class OnTextSizeChangedByTSI extends SettingInfoChangedEvent {
	public OnTextSizeChangedByTSI(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}
