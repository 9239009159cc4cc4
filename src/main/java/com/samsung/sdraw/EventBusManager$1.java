package com.samsung.sdraw;

/**
 * Dispatches an object event by subtype. Only one branch runs, and unknown subtypes do nothing.
 */
class EventBusManager$1 implements Runnable {
	@Override
	public void run() {
		if (manager.canvasView.objectListener == null)
			return;

		if (event instanceof EventBusManager$OnObjectChanged) {
			manager.canvasView.objectListener.onObjectChanged(event.objectInfo,
					event.keepSelection, event.fromUser);
		} else if (event instanceof EventBusManager$OnObjectSelected) {
			manager.canvasView.objectListener.onObjectSelected(
					event.objectInfo, event.isSelected);
		} else if (event instanceof EventBusManager$OnObjectDeleted) {
			// The delete is reported through both overloads in turn; the second also carries
			// keepSelectionOnDelete.
			manager.canvasView.objectListener.onObjectDeleted(
					event.objectInfo, event.keepSelection,
					event.fromUser, event.addToHistory);
			manager.canvasView.objectListener.onObjectDeleted(
					event.objectInfo, event.keepSelection,
					event.fromUser, event.keepSelectionOnDelete,
					event.addToHistory);
		} else if (event instanceof EventBusManager$OnObjectClearAll) {
			manager.canvasView.objectListener
					.onObjectClearAll(event.addToHistory);
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$ObjectEvent event;
	
	EventBusManager$1(EventBusManager manager, EventBusManager$ObjectEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
