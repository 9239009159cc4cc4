// Stand-in for the S Pen SDK's canvas mode event.
package com.samsung.sdraw;

public class ModeChangedEvent {
	int mode;
	final EventBusManager manager;

	public ModeChangedEvent(final EventBusManager manager, final int mode) {
		this.manager = manager;
		this.mode = mode;
	}
}
