package com.samsung.sdraw;

/**
 * The listener is read from the canvas view's history manager, which must be non-null here.
 */
class EventBusManager$15 implements Runnable {
	@Override
	public void run() {
		if (manager.canvasView.historyManager.mHistoryChangeListener == null)
			return;
		manager.canvasView.historyManager.mHistoryChangeListener.onHistoryChanged(
				event.canUndo, event.canRedo);
	}
	
	final EventBusManager manager;
	private final EventBusManager$HistoryChangeEvent event;
	
	EventBusManager$15(EventBusManager manager, EventBusManager$HistoryChangeEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
