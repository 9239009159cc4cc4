package com.samsung.sdraw;

/**
 * Scale events go to the canvas view; unknown subtypes are ignored.
 */
class EventBusManager$4 implements Runnable {
	@Override
	public void run() {
		if (event instanceof EventBusManager$OnChangeScale) {
			manager.canvasView.changeScale(event.scale);

		} else if (event instanceof EventBusManager$InvalidateCanvasView) {
			manager.canvasView.invalidate();

		}else if (event instanceof EventBusManager$OnScaleEdged) {
			// A cast is needed because edgeX and edgeY exist only on the subtype.
			manager.canvasView.onScaleEdged(((EventBusManager$OnScaleEdged)event).edgeX,
					((EventBusManager$OnScaleEdged)event).edgeY);
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$ScaleEvent event;
	
	EventBusManager$4(EventBusManager manager, EventBusManager$ScaleEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
