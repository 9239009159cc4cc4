package com.samsung.sdraw;

/**
 * Only the OnObjectDepthChange subtype is forwarded; other depth events are ignored.
 */
class EventBusManager$10 implements Runnable {
	@Override
	public void run() {
		if (event instanceof EventBusManager$OnObjectDepthChange) {
			if (manager.canvasView.depthChangeListener != null) {
				manager.canvasView.depthChangeListener.onObjectDepthChanged(event.objectId, event.depth);
			}
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$objectDepthChangeEvent event;
	
	EventBusManager$10(EventBusManager manager, EventBusManager$objectDepthChangeEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
