package com.samsung.sdraw;

/**
 * Forwards only OnOrientationChanged, and only when an orientation listener is set.
 */
class EventBusManager$13 implements Runnable {
	@Override
	public void run() {
		if (event instanceof EventBusManager$OnOrientationChanged) {
			if (manager.canvasView.orientationListener != null) {
				manager.canvasView.orientationListener.onOrientationChanged(event.orientation);
			}
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$OrientationChangedEvent event;
	
	EventBusManager$13(EventBusManager manager, EventBusManager$OrientationChangedEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
