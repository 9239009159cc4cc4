package com.samsung.sdraw;

class EventBusManager$16 implements Runnable {
	@Override
	public void run() {
		// The picked color is forwarded as is. With no listener set, the event is dropped.
		if (manager.canvasView.dropperColorListener != null) {
			manager.canvasView.dropperColorListener.onDropperColorChanged(event.color);
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$DropperColorChangeEvent event;
	
	EventBusManager$16(EventBusManager manager, EventBusManager$DropperColorChangeEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
