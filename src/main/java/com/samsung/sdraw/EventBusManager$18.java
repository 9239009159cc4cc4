package com.samsung.sdraw;

/**
 * Fixed ids are passed to onSettingViewShown.
 */
class EventBusManager$18 implements Runnable {
	@Override
	public void run() {
		// Setting view types: 1 pen, 2 eraser, 3 text, 4 filling
		if (event instanceof EventBusManager$OnTextSettingViewShow) {
			if (manager.canvasView.settingViewShowListener != null) {
				manager.canvasView.settingViewShowListener.onTextSettingViewShow(event.viewInfo);
			}
			// onSettingViewShown runs even when no show listener is set, so the canvas is notified
			// regardless.
			manager.canvasView.onSettingViewShown(3);

		} else if (event instanceof EventBusManager$OnPenSettingViewShow) {
			if (manager.canvasView.settingViewShowListener != null) {
				manager.canvasView.settingViewShowListener.onPenSettingViewShow(event.viewInfo);
			}
			manager.canvasView.onSettingViewShown(1);

		} else if (event instanceof EventBusManager$OnEraserSettingViewShow) {
			if (manager.canvasView.settingViewShowListener != null) {
				manager.canvasView.settingViewShowListener.onEraserSettingViewShow(event.viewInfo);
			}
			manager.canvasView.onSettingViewShown(2);

		} else if (event instanceof EventBusManager$OnFillingSettingViewShow) {
			if (manager.canvasView.settingViewShowListener != null) {
				manager.canvasView.settingViewShowListener.onFillingSettingViewShow(event.viewInfo);
			}
			manager.canvasView.onSettingViewShown(4);

		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$SettingViewShowEvent event;
	
	EventBusManager$18(EventBusManager manager, EventBusManager$SettingViewShowEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
