package com.samsung.sdraw;

/**
 * Settings changed from the setting panels are applied to the canvas view, one method per subtype.
 * Subtypes that match no branch do nothing.
 */
class EventBusManager$2 implements Runnable {
	@Override
	public void run() {
		// canvasView is guaranteed non-null by runOnUiThread2, so no listener check is needed
		// here.
		if (event instanceof EventBusManager$OnPenTypeChangedByPSI) {
			manager.canvasView.onPenTypeChangedByPSI(event.penType);

		} else if (event instanceof EventBusManager$OnPenColorChangedByPSI) {
			// Pen color, width and alpha carry the pen type along with the value, so the change
			// applies to that pen.
			manager.canvasView.onPenColorChangedByPSI(event.penType,
					event.value);

		} else if (event instanceof EventBusManager$OnPenWidthChangedByPSI) {
			manager.canvasView.onPenWidthChangedByPSI(event.penType,
					event.value);

		} else if (event instanceof EventBusManager$OnPenAlphaChangedByPSI) {
			manager.canvasView.onPenAlphaChangedByPSI(event.penType,
					event.value);

		} else if (event instanceof EventBusManager$OnEraserWidthChangedByPSI) {
			// The eraser, fill and text setters take only the value and no pen type.
			manager.canvasView.onEraserWidthChangedByPSI(event.value);

		} else if (event instanceof EventBusManager$OnFillingColorChangedByFSI) {
			manager.canvasView.onFillingColorChangedByFSI(event.value);

		} else if (event instanceof EventBusManager$OnTextTypeChangedByTSI) {
			manager.canvasView.onTextTypeChangedByTSI(event.value);

		} else if (event instanceof EventBusManager$OnTextColorChangedByTSI) {
			manager.canvasView.onTextColorChangedByTSI(event.value);

		} else if (event instanceof EventBusManager$OnTextSizeChangedByTSI) {
			manager.canvasView.onTextSizeChangedByTSI(event.value);

		} else if (event instanceof EventBusManager$OnTextFontChangedByTSI) {
			manager.canvasView.onTextFontChangedByTSI(event.font);

		} else if (event instanceof EventBusManager$OnTextAlignmentChangedByTSI) {
			manager.canvasView.onTextAlignmentChangedByTSI(event.alignment);

		}else if (event instanceof EventBusManager$OnBeautifyStyleIdChangedByPSI) {
			// The beautify branches pass their own id and value fields rather than value.
			manager.canvasView.onBeautifyStyleIdChangedByPSI(event.styleId);
		} else if (event instanceof EventBusManager$OnBeautifyEffectParamsChangedByPSI) {
			manager.canvasView.onBeautifyEffectParamsChangedByPSI(event.effectParamId, event.effectParamValue);
		} else if (event instanceof EventBusManager$OnBeautifyStyleParamChangedByPSI) {
			manager.canvasView.onBeautifyStyleParamChangedByPSI(event.styleParamId, event.styleParamValue);
		}
	}
	
	final EventBusManager manager;
	private final EventBusManager$SettingInfoChangedEvent event;
	
	EventBusManager$2(EventBusManager manager, EventBusManager$SettingInfoChangedEvent event) {
		this.manager = manager;
		this. event =  event; 
	}
}
