// Stand-in for the S Pen SDK's preset data event.
package com.samsung.sdraw;

public class NotifyDataChanged extends PresetEvent {
	public NotifyDataChanged(final EventBusManager manager, final int index) {
		super(manager);
		this.index = index;
	}
}
