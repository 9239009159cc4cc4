package com.samsung.sdraw;

/**
 * Takes no event data; it only signals the out-of-memory listener when one is set.
 */
class EventBusManager$19 implements Runnable {
	@Override
	public void run() {
		if (manager.canvasView.outOfMemoryListener != null) {
			manager.canvasView.outOfMemoryListener.onOutOfMemory();
		}
	}
	
	final EventBusManager manager;
	
	EventBusManager$19(EventBusManager manager) {
		this.manager = manager;
	}
}
