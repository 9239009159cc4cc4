// Stand-in for the S Pen SDK's pen and eraser setting listener.
package com.samsung.spensdk.applistener;

public interface SettingStrokeChangeListener {
	void onStrokeColorChanged(int color);
	void onStrokeAlphaChanged(int alpha);
	void onStrokeStyleChanged(int style);
	void onStrokeWidthChanged(int width);
	void onEraserWidthChanged(int width);
	void onBeautifyPenStyleParameterBeautifyStyleIDChanged(int styleId);
	void onBeautifyPenStyleParameterFillStyleChanged(int fillStyle);
	void onBeautifyPenStyleParameterModulationChanged(int intensity);
	void onBeautifyPenStyleParameterSustenanceChanged(int intensity);
	void onBeautifyPenStyleParameterCursiveChanged(int intensity);
	void onBeautifyPenStyleParameterDummyChanged(int intensity);
	void onClearAll(boolean undo);
}
