// Stand-in for the S Pen SDK's text alignment applied to the canvas.
package com.samsung.sdraw;

import android.text.Layout;

public class OnTextAlignmentChangedByTSI extends SettingInfoChangedEvent {
	public OnTextAlignmentChangedByTSI(final EventBusManager manager, final Layout.Alignment alignment) {
		super(manager);
		this.alignment = alignment;
	}
}
