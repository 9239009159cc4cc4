/*
 * Declares what a host exposes for its setting view. This covers creating, showing, closing and
 * attaching the view, and configuring presets, dialog placement and size options. It also covers
 * reading and writing stroke, text and filling settings, reading size, visibility and saved
 * preferences, and registering listeners for setting, preset and visibility changes.
 */
package com.samsung.spen.canvaswrapper;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.samsung.spen.settings.SettingFillingInfo;
import com.samsung.spen.settings.SettingStrokeInfo;
import com.samsung.spen.settings.SettingTextInfo;
import com.samsung.spensdk.applistener.SettingFillingChangeListener;
import com.samsung.spensdk.applistener.SettingPresetChangeListener;
import com.samsung.spensdk.applistener.SettingStrokeChangeListener;
import com.samsung.spensdk.applistener.SettingTextChangeListener;
import com.samsung.spensdk.applistener.SettingViewChangeListener;
import com.samsung.spensdk.applistener.SettingViewShowListener;

import java.util.HashMap;

public interface SettingViewController{
    /**
     * Creation takes the view type as a String, while later calls such as show and size option
     * take it as an int.
     */
    boolean onCreateSettingView(Context context, String type, HashMap history, HashMap options);

    boolean onShowSettingView(int type, boolean show);

    boolean onCloseSettingView();

    boolean onSetSettingView(ViewGroup view, ViewGroup attach);

    boolean onSetDisplayPresetFullToastPopUp(boolean popup);

    boolean onSetPresetAddButton(boolean enable);

    boolean onSetSettingViewPresetCustomDelete(boolean enable);

    boolean onSetSettingViewDialogType(boolean dialog);

    /**
     * Places the dialog-type view of the given type at the x and y coordinates.
     */
    boolean onSetSettingViewDialogTypePosition(int type, int x, int y);

    boolean onSetSettingViewSizeOption(int type, int sizeOption);

    boolean onSupportBeautifyStrokeSetting(boolean support);

    /**
     * Presets are added as SettingStrokeInfo objects and deleted by int position, and they are
     * read back by position and counted through the getters below.
     */
    boolean onAddSettingViewPresetInfo(SettingStrokeInfo penInfo, boolean check);

    boolean onDeleteSettingViewPresetInfo(int position, boolean is_last);

    /**
     * Stroke, text and filling settings each have a setter that returns a boolean and a getter
     * that returns the same info type.
     */
    boolean onSetSettingViewStrokeInfo(SettingStrokeInfo strokeInfo);

    boolean onSetSettingViewTextInfo(SettingTextInfo textInfo);

    boolean onSetSettingViewFillingInfo(SettingFillingInfo fillingInfo);

    SettingStrokeInfo onGetSettingViewStrokeInfo();

    SettingTextInfo onGetSettingViewTextInfo();

    SettingFillingInfo onGetSettingViewFillingInfo();

    SettingStrokeInfo onGetNextSettingViewStrokeInfo(boolean next_prev, boolean is_pen, boolean is_eraser);

    SettingStrokeInfo onGetSettingViewPresetInfo(int position);

    int onGetSettingViewPresetNum();

    /**
     * Returns the size option of the setting view of the given type.
     */
    int onGetSettingViewSizeOption(int type);

    int onGetSettingViewWidth();

    int onGetSettingViewHeight();

    void onSaveCurrentSetting();

    ViewGroup onGetSettingView();

    /**
     * Visibility can be asked for the view as a whole or for one int type.
     */
    boolean onIsSettingViewVisible();

    boolean onIsSettingViewVisible(int type);

    boolean onSetSettingViewColorPalletState(int viewIndex, boolean isShow);

    /**
     * Returns the view's stored preference information packed in a Bundle.
     */
    Bundle onGetSettingViewSharedPreferencesInfo();

    boolean onMaintainSettingPenColor(boolean bNew);

    boolean onIsMaintainSettingPenColor();

    void onSetPenSettingViewHeight(int height);

    /**
     * The listener setters return void, as onSetPenSettingViewHeight does, while most other
     * setters report a boolean.
     */
    void onSetOnSCanvasLayoutSettingViewChangeListener(SettingViewChangeListener listener);

    void onSetOnSettingViewPresetChangeListener(SettingPresetChangeListener listener);

    void onSetOnSCanvasLayoutPenEraserSettingListener(SettingStrokeChangeListener listener);

    void onSetOnSCanvasLayoutTextSettingListener(SettingTextChangeListener listener);

    void onSetOnSCanvasLayoutFillingSettingListener(SettingFillingChangeListener listener);

    void onSetOnSCanvasLayoutSettingViewShowListener(SettingViewShowListener listener);
}
