/*
 * Contract for the settings panel: building, attaching and showing it, reading and writing stroke,
 * text and filling settings, managing presets, positioning it in dialog mode, and registering
 * change listeners. SettingViewManager implements it by passing most calls to a
 * SettingViewController. In that implementation, init must run before any call that reaches the
 * controller.
 */
package com.samsung.spen.hover;

import android.os.Bundle;
import android.view.ViewGroup;

import com.samsung.spen.canvaswrapper.SettingViewController;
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

public interface SettingManager
{
  public abstract boolean addPreset(SettingStrokeInfo strokeInfo, boolean notify);
  
  public abstract boolean closeSettingView();
  
  /**
   * In SettingViewManager, a null settingLayout makes the controller build the panel, and the call
   * returns false only when that build fails. A non-null layout is reused.
   */
  public abstract boolean createSettingView(ViewGroup containerLayout, ViewGroup rootLayout, ViewGroup settingLayout, HashMap viewParams, HashMap resourceMap);
  
  public abstract boolean deletePreset(int index, boolean notify);
  
  public abstract SettingFillingInfo getFillingInfo();
  
  public abstract int getHeight();
  
  public abstract SettingStrokeInfo getNextStrokeInfo(boolean next, boolean pen, boolean eraser);
  
  public abstract SettingStrokeInfo getPresetInfo(int index);
  
  public abstract int getPresetNum();
  
  public abstract Bundle getSharedPreferencesInfo();
  
  /**
   * In SettingViewManager, type must be 1 to 4. Any other value returns -1 without reaching the
   * controller.
   */
  public abstract int getSizeOption(int type);
  
  public abstract SettingStrokeInfo getStrokeInfo();
  
  public abstract SettingTextInfo getTextInfo();
  
  public abstract int getWidth();
  
  /**
   * In SettingViewManager, this supplies the controller that every delegating method dereferences.
   * Calling those methods first fails with NullPointerException.
   */
  public abstract void init(HoverPointerController hoverPointer, SettingCallback callback, SettingViewController viewHandler);
  
  /**
   * In SettingViewManager, this is only a stored flag with default true.
   */
  public abstract boolean isAutoClose();
  
  public abstract boolean isBeautifyStrokeSupported(boolean supported);
  
  public abstract boolean isMaintainPenColor();
  
  public abstract boolean isSettingViewVisible(int type);
  
  public abstract boolean isVisible();
  
  public abstract void setAutoClose(boolean autoClose);
  
  public abstract boolean setColorPaletteState(int index, boolean enabled);
  
  /**
   * In SettingViewManager, the position is only stored. It reaches the controller at the next
   * panel setup, and only in dialog mode.
   */
  public abstract boolean setDialogPosition(int type, int x, int y);
  
  /**
   * In SettingViewManager, the mode is only stored and is read at the next panel setup.
   */
  public abstract boolean setDialogType(boolean dialogType);
  
  public abstract void setFillingChangeListener(SettingFillingChangeListener listener);
  
  public abstract boolean setFillingInfo(SettingFillingInfo fillingInfo);
  
  public abstract boolean setMaintainPenColor(boolean maintain);
  
  public abstract void setPenSettingHeight(int height);
  
  public abstract boolean setPresetAddButton(boolean enabled);
  
  public abstract void setPresetChangeListener(SettingPresetChangeListener listener);
  
  public abstract boolean setPresetCustomDelete(boolean enabled);
  
  public abstract boolean setPresetFullToastPopUp(boolean enabled);
  
  public abstract boolean setSizeOption(int type, int sizeOption);
  
  public abstract void setStrokeChangeListener(SettingStrokeChangeListener listener);
  
  public abstract boolean setStrokeInfo(SettingStrokeInfo strokeInfo);
  
  public abstract void setTextChangeListener(SettingTextChangeListener listener);
  
  public abstract boolean setTextInfo(SettingTextInfo textInfo);
  
  public abstract void setViewChangeListener(SettingViewChangeListener listener);
  
  public abstract void setViewShowListener(SettingViewShowListener listener);
  
  /**
   * In SettingViewManager, types outside 1 to 4 return false without reaching the controller.
   */
  public abstract boolean showSettingView(int type, boolean show);
  
  /**
   * In SettingViewManager, this discards and rebuilds the panel, then shows again the type that
   * was visible before.
   */
  public abstract boolean updateView();
}
