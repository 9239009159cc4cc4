package com.samsung.sdraw;

/**
 * Preset events act on the setting view, and are dropped while none is set.
 */
class EventBusManager$5 implements Runnable {
	@Override
	public void run() {
		// Needed because the dispatch in runOnUiThread2 checked only canvasView.
		if (manager.settingView == null)
			return;

		if (event instanceof EventBusManager$NotifyDataChanged) {
			manager.settingView.notifyPresetDataChanged(event.index);

		} else if (event instanceof EventBusManager$SelectPresetItem) {
			// -1 selects defaultPresetIndex, and the click listener is not told.
			if (event.index  == -1) {
				manager.settingView.selectPreset(
						manager.defaultPresetIndex);
			} else {
				manager.settingView.selectPreset(event.index);
				if (manager.settingView.presetClickListener != null) {
					manager.settingView.presetClickListener
							.onSelectBtnClick(event.index);
				}
			}

		} else if (event instanceof EventBusManager$DeletePresetItem) {
			// With custom delete on, the listener handles the deletion; without a listener,
			// nothing is deleted.
			if (manager.settingView.getCustomDeletePreset()) {
				if (manager.settingView.presetClickListener != null) {
					manager.settingView.presetClickListener
							.onDeleteBtnClick(event.index);
				}
			} else {
				manager.settingView.deletePreset(event.index);
			}
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$PresetEvent event;
	
	EventBusManager$5(EventBusManager manager, EventBusManager$PresetEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
