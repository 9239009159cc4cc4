package com.samsung.sdraw;

/**
 * Forwards the dropper mode flag only for the onDropperModeEnabled subtype and only when a
 * listener is set.
 */
class EventBusManager$9 implements Runnable {
	@Override
	public void run() {
		if (event instanceof EventBusManager$onDropperModeEnabled) {
			if (manager.canvasView.dropperModeListener != null) {
				manager.canvasView.dropperModeListener.onDropperModeEnabled(event.enabled);
			}
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$dropperModeEnabledEvent event;
	
	EventBusManager$9(EventBusManager manager, EventBusManager$dropperModeEnabledEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
