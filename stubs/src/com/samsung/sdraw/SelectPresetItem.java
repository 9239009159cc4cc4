// Stand-in for the S Pen SDK's preset selection event.
package com.samsung.sdraw;

public class SelectPresetItem extends PresetEvent {
	public SelectPresetItem(final EventBusManager manager, final int index) {
		super(manager);
		this.index = index;
	}
}
