package com.samsung.sdraw;

/**
 * One matrix listener handles three subtypes. Scrollbar changes use their own callback, not
 * onMatrixChanged.
 */
class EventBusManager$14 implements Runnable {
	@Override
	public void run() {
		// The listener is checked once before dispatch, so no subtype reaches a null listener.
		if (manager.canvasView.matrixListener == null)
			return;
		
		if (event instanceof EventBusManager$OnMatrixChanged) {
			manager.canvasView.matrixListener.onMatrixChanged(event.matrix);
		} else if (event instanceof EventBusManager$OnMatrixChangeEnd) {
			manager.canvasView.matrixListener.onMatrixChangeEnd();
		} else if (event instanceof EventBusManager$OnMatrixChangedByScrollbar) {
			manager.canvasView.matrixListener.onMatrixChangedByScrollbar(event.matrix);
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$MatrixChangeEvent event;
	
	EventBusManager$14(EventBusManager manager, EventBusManager$MatrixChangeEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
