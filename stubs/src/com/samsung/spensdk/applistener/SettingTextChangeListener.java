// Stand-in for the S Pen SDK's text setting listener.
package com.samsung.spensdk.applistener;

public interface SettingTextChangeListener {
	void onTextAlignmentChanged(int alignment);
	void onTextSizeChanged(int size);
	void onTextColorChanged(int color);
	void onTextFontChanged(String font);
	void onTextStyleChanged(int style);
}
