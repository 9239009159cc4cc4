// Stand-in for the S Pen SDK's setting-panel expand event.
package com.samsung.sdraw;

public abstract class ExpandEvent {
	boolean expanded;
	final EventBusManager manager;

	public ExpandEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}
