package com.samsung.sdraw;

/**
 * Settings changes go out to the setting view's listeners, but the view itself was never
 * null-checked, since dispatch checked only canvasView.
 */
class EventBusManager$20 implements Runnable {
	@Override
	public void run() {
		// With no primary listener nothing is forwarded, and the secondary listener is skipped
		// too.
		if (manager.settingView.primaryListener == null)
			return;

		if (event instanceof EventBusManager$OnClearAll) {
			// The primary listener is always called before the optional secondary one.
			manager.settingView.primaryListener.onClearAll(event.fromUser);
			if (manager.settingView.secondaryListener != null) {
				manager.settingView.secondaryListener.onClearAll();
			}

		} else if (event instanceof EventBusManager$OnPenTypeChanged) {
			manager.settingView.primaryListener.onPenTypeChanged(event.value);
			if (manager.settingView.secondaryListener != null) {
				manager.settingView.secondaryListener.onPenTypeChanged(event.value);
			}

		} else if (event instanceof EventBusManager$OnPenColorChanged) {
			manager.settingView.primaryListener.onPenColorChanged(event.value);
			if (manager.settingView.secondaryListener != null) {
				// The secondary listener gets the generic onColorChanged for a pen color change.
				manager.settingView.secondaryListener.onColorChanged(event.value);
			}

		} else if (event instanceof EventBusManager$OnPenWidthChanged) {
			manager.settingView.primaryListener.onPenWidthChanged(event.value);
			if (manager.settingView.secondaryListener != null) {
				manager.settingView.secondaryListener.onPenWidthChanged(event.value);
			}

		} else if (event instanceof EventBusManager$OnPenAlphaChanged) {
			manager.settingView.primaryListener.onPenAlphaChanged(event.value);
			if (manager.settingView.secondaryListener != null) {
				manager.settingView.secondaryListener.onPenAlphaChanged(event.value);
			}

		} else if (event instanceof EventBusManager$OnEraserWidthChanged) {
			manager.settingView.primaryListener.onEraserWidthChanged(event.value);
			if (manager.settingView.secondaryListener != null) {
				manager.settingView.secondaryListener.onEraserWidthChanged(event.value);
			}

		} else if (event instanceof EventBusManager$OnTextTypeChanged) {
			// The text, fill, cursive, sustenance, dummy, modulation and beautify branches notify
			// only the primary listener.
			manager.settingView.primaryListener.onTextTypeChanged(event.value);

		} else if (event instanceof EventBusManager$OnTextColorChanged) {
			manager.settingView.primaryListener.onTextColorChanged(event.value);

		} else if (event instanceof EventBusManager$OnTextSizeChanged) {
			manager.settingView.primaryListener.onTextSizeChanged(event.value);

		} else if (event instanceof EventBusManager$OnTextFontChanged) {
			manager.settingView.primaryListener.onTextFontChanged(event.font);

		} else if (event instanceof EventBusManager$OnTextAlignmentChanged) {
			manager.settingView.primaryListener.onTextAlignmentChanged(event.alignment);

		} else if (event instanceof EventBusManager$OnFillingColorChanged) {
			manager.settingView.primaryListener.onFillingColorChanged(event.value);
		} else if (event instanceof EventBusManager$OnCursiveChanged) {
			manager.settingView.primaryListener.onCursiveChanged(event.value);
		} else if (event instanceof EventBusManager$OnSustenanceChanged) {
			manager.settingView.primaryListener.onSustenanceChanged(event.value);
		} else if (event instanceof EventBusManager$OnDummyChanged) {
			manager.settingView.primaryListener.onDummyChanged(event.value);
		} else if (event instanceof EventBusManager$OnModulationChanged) {
			manager.settingView.primaryListener.onModulationChanged(event.value);
		}
		else if (event instanceof EventBusManager$OnBeautifyStyleChanged) {
			manager.settingView.primaryListener.onBeautifyStyleChanged(event.value);
		}else if (event instanceof EventBusManager$OnBeautifyFillStyleChanged) {
			// This callback name starts with a capital O, unlike the others.
			manager.settingView.primaryListener.OnBeautifyFillStyleChanged(event.value);
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$SettingChangedEvent event;
	
	EventBusManager$20(EventBusManager manager, EventBusManager$SettingChangedEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
