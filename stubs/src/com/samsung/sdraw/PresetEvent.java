// Stand-in for the S Pen SDK's preset event.
package com.samsung.sdraw;

public abstract class PresetEvent {
	int index;
	final EventBusManager manager;

	public PresetEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}
