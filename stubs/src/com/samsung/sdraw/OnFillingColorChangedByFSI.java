// Stand-in for the S Pen SDK's filling colour applied to the canvas.
package com.samsung.sdraw;

public class OnFillingColorChangedByFSI extends SettingInfoChangedEvent {
	public OnFillingColorChangedByFSI(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}
