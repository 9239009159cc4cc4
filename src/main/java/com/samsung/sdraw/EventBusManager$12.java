package com.samsung.sdraw;

/**
 * A mode change with no listener set is dropped, not queued for a later listener.
 */
class EventBusManager$12 implements Runnable {
	@Override
	public void run() {
		if (manager.canvasView.modeChangeListener == null)
			return;
		manager.canvasView.modeChangeListener.onModeChanged(event.mode);
	}
	
	final EventBusManager manager;
	private final EventBusManager$ModeChangedEvent event;
	
	EventBusManager$12(EventBusManager manager, EventBusManager$ModeChangedEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
