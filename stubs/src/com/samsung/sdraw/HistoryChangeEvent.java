// Stand-in for the S Pen SDK's undo/redo state event.
package com.samsung.sdraw;

public class HistoryChangeEvent {
	boolean canUndo;
	boolean canRedo;
	final EventBusManager manager;

	public HistoryChangeEvent(final EventBusManager manager, final boolean canUndo, final boolean canRedo) {
		this.manager = manager;
		this.canUndo = canUndo;
		this.canRedo = canRedo;
	}
}
