package com.samsung.sdraw;

/**
 * Only reached with a non-null canvasView, which runOnUiThread2 guarantees.
 */
class EventBusManager$11 implements Runnable {
	@Override
	public void run() {
		manager.canvasView.handleOutOfMemory();
	}
	
	final EventBusManager manager;
	
	EventBusManager$11(EventBusManager manager) {
		this.manager = manager;
	}
}
