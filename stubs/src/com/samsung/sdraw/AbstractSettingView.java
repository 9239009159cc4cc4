// Stand-in for the S Pen SDK's setting panel (its panels are SDK views not here): a plain view holding
// the listeners the event bus calls. Closing hides it; layout changes go to its layout listeners.
package com.samsung.sdraw;

import android.content.Context;
import android.text.Layout;
import android.view.View;

import java.util.ArrayList;

public abstract class AbstractSettingView extends View {
	public OnSettingChangedListener primaryListener;
	public OnSecondarySettingChangedListener secondaryListener;
	public OnSettingViewExpandedListener expandListener;
	public OnPresetChangeListener presetClickListener;
	boolean customDeletePreset;
	SettingDialog dialog;
	private final ArrayList<LayoutChangeListener> layoutListeners = new ArrayList<LayoutChangeListener>();

	public AbstractSettingView(final Context context) {
		super(context);
	}

	/**
	 * The pen colour and alpha the panel shows.
	 */
	public abstract PenSettingInfo getPenSettingInfo();

	void onPenPickerColorChanged(final int settingId, final int x, final int y, final boolean fromUser) {
	}

	void onTextPickerColorChanged(final int settingId, final int x, final int y, final boolean fromUser) {
	}

	void onFillPickerColorChanged(final int settingId, final int x, final int y, final boolean fromUser) {
	}

	void onPenSelectColorChanged(final int settingId, final int color) {
	}

	void onTextSelectColorChanged(final int settingId, final int color) {
	}

	void onFillSelectColorChanged(final int settingId, final int color) {
	}

	void notifyPresetDataChanged(final int index) {
	}

	void selectPreset(final int index) {
	}

	boolean getCustomDeletePreset() {
		return customDeletePreset;
	}

	void deletePreset(final int index) {
	}

	void addLayoutChangeListener(final LayoutChangeListener listener) {
		layoutListeners.add(listener);
	}

	void setDialog(final SettingDialog dialog) {
		this.dialog = dialog;
	}

	void closeView() {
		setVisibility(View.GONE);
	}

	@Override
	protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		for (LayoutChangeListener listener : layoutListeners) {
			listener.onLayoutChanged(changed, left, top, right, bottom);
		}
	}

	public interface OnSettingChangedListener {
		void onClearAll(boolean undo);
		void onPenTypeChanged(int type);
		void onPenColorChanged(int color);
		void onPenWidthChanged(int width);
		void onPenAlphaChanged(int alpha);
		void onEraserWidthChanged(int width);
		void onTextTypeChanged(int type);
		void onTextColorChanged(int color);
		void onTextSizeChanged(int size);
		void onTextFontChanged(String font);
		void onTextAlignmentChanged(Layout.Alignment alignment);
		void onFillingColorChanged(int color);
		void onCursiveChanged(int value);
		void onSustenanceChanged(int value);
		void onDummyChanged(int value);
		void onModulationChanged(int value);
		void onBeautifyStyleChanged(int style);
		void OnBeautifyFillStyleChanged(int style);
	}

	/**
	 * Its name is not in the sources; secondaryListener has it.
	 */
	public interface OnSecondarySettingChangedListener {
		void onClearAll();
		void onPenTypeChanged(int type);
		void onColorChanged(int color);
		void onPenWidthChanged(int width);
		void onPenAlphaChanged(int alpha);
		void onEraserWidthChanged(int width);
	}

	public interface OnSettingViewExpandedListener {
		void onPenSettingViewExpanded(boolean expanded);
	}

	public interface OnPresetChangeListener {
		void onSelectBtnClick(int index);
		void onDeleteBtnClick(int index);
	}
}
