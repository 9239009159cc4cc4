package com.samsung.sdraw;

/**
 * Color events are sent to the setting view, split first by subtype and then by which panel sent
 * them.
 */
class EventBusManager$3 implements Runnable {
	@Override
	public void run() {
		// Needed because the dispatch in runOnUiThread2 checked only canvasView.
		if (manager.settingView == null)
			return;

		// Picker events carry a point whose x and y are passed on, plus fromUser. Select events
		// carry a color.
		if (event instanceof EventBusManager$PickerColorChangedEvent) {
			// A viewType other than PEN_VIEW, TEXT_VIEW or FILL_VIEW matches no branch and does
			// nothing.
			if (event.viewType == EventBusManager$ColorChangedEvent.PEN_VIEW) {
				manager.settingView.onPenPickerColorChanged(
						event.settingId, event.point.x, event.point.y,
						event.fromUser);

			} else if (event.viewType == EventBusManager$ColorChangedEvent.TEXT_VIEW) {
				manager.settingView.onTextPickerColorChanged(
						event.settingId, event.point.x, event.point.y,
						event.fromUser);

			} else if (event.viewType == EventBusManager$ColorChangedEvent.FILL_VIEW) {
				manager.settingView.onFillPickerColorChanged(
						event.settingId, event.point.x, event.point.y,
						event.fromUser);
			}
		} else if (event instanceof EventBusManager$SelectColorChangedEvent) {
			if (event.viewType == EventBusManager$ColorChangedEvent.PEN_VIEW) {
				manager.settingView.onPenSelectColorChanged(event.settingId, event.color);
			} else if (event.viewType == EventBusManager$ColorChangedEvent.TEXT_VIEW) {
				manager.settingView.onTextSelectColorChanged(event.settingId, event.color);
			} else if (event.viewType == EventBusManager$ColorChangedEvent.FILL_VIEW) {
				manager.settingView.onFillSelectColorChanged(event.settingId, event.color);
			}
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$ColorChangedEvent event;
	
	EventBusManager$3(EventBusManager manager, EventBusManager$ColorChangedEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
