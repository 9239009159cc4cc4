// Stand-in for the S Pen SDK's preset data event.
package com.samsung.sdraw;

public class EventBusManager$NotifyDataChanged extends EventBusManager$PresetEvent {
	public EventBusManager$NotifyDataChanged(final EventBusManager manager, final int index) {
		super(manager);
		this.index = index;
	}
}
