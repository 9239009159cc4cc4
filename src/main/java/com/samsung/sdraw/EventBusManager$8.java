package com.samsung.sdraw;

/**
 * Forwards only video play events, with the object id, to an optional video listener.
 */
class EventBusManager$8 implements Runnable {
	@Override
	public void run() {
		if (event instanceof EventBusManager$onVideoObjectPlay) {
			if (manager.canvasView.videoListener != null) {
				manager.canvasView.videoListener.onVideoObjectPlay(event.objectId);
			}
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$VideoEvent event;
	
	EventBusManager$8(EventBusManager manager, EventBusManager$VideoEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
