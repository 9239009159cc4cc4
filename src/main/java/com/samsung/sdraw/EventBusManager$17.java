package com.samsung.sdraw;

/**
 * Both long-press overloads fire, the coordinate form first, and only when a listener exists.
 */
class EventBusManager$17 implements Runnable {
	@Override
	public void run() {
		if (manager.canvasView.longPressListener != null) {
			manager.canvasView.longPressListener.onLongPress(event.x, event.y);
			manager.canvasView.longPressListener.onLongPress();
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$LongPressEvent event;
	
	EventBusManager$17(EventBusManager manager, EventBusManager$LongPressEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
