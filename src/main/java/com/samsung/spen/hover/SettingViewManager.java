/*
 * Adapts the SettingManager calls to a SettingViewController, passing most of them straight
 * through. Locally it keeps only the layouts, the alignment, the auto-close flag, the dialog mode
 * and four dialog positions. init must come first because the controller field starts null.
 * createSettingView stores the layouts and maps, then setupSettingView builds or reuses the panel,
 * pushes size option, dialog mode and positions, and attaches it to the container. updateView
 * reruns that setup after dropping the layout. The listener setters install nested forwarders that
 * read the manager's listener fields on every event, and the text and filling forwarders also
 * recolour the hover pointer.
 */
package com.samsung.spen.hover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.spen.canvaswrapper.SettingViewController;
import com.samsung.spen.core.resource.ResourceHelper;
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

public class SettingViewManager
  implements SettingManager
{
  private Context context = null;
  private SettingViewController viewHandler = null;
  /**
   * Package-private and set only by init. The text and filling forwarders call it without a null
   * check.
   */
  HoverPointerController hoverPointer = null;
  private String viewName = null;
  private ViewGroup containerLayout = null;
  private ViewGroup rootLayout = null;
  private ViewGroup settingLayout = null;
  /**
   * Both maps are replaced by createSettingView, possibly with null. setupSettingView checks
   * resourceMap for null but passes viewParams to the controller as given.
   */
  private HashMap viewParams = new HashMap();
  private HashMap resourceMap = new HashMap();
  /**
   * Fixed at construction. setupSettingView turns true into size option 0 and false into 1 for
   * setting type 2.
   */
  private boolean leftAligned = true;
  private boolean autoClose = true;
  /**
   * Read only by setupSettingView, so changing it takes effect at the next createSettingView or
   * updateView.
   */
  private boolean dialogType = false;
  /**
   * -1 marks an unset coordinate. A position is sent only when both of its coordinates differ from
   * -1, so setDialogPosition(3, 40, -1) is stored but never applied.
   */
  private int dialog1X = -1;
  private int dialog1Y = -1;
  private int dialog2X = -1;
  private int dialog2Y = -1;
  private int dialog3X = -1;
  private int dialog3Y = -1;
  private int dialog4X = -1;
  private int dialog4Y = -1;
  /**
   * Package-private so the nested forwarders can read the listener in place at event time. A null
   * field makes the forwarder drop the event.
   */
  SettingStrokeChangeListener strokeListener = null;
  SettingTextChangeListener textListener = null;
  SettingFillingChangeListener fillingListener = null;
  SettingPresetChangeListener presetListener = null;
  
  /**
   * Only stores the arguments. There is no controller until init, so no other method that
   * delegates may run before it.
   */
  public SettingViewManager(Context context, String viewName, boolean leftAligned)
  {
    this.context = context;
    this.viewName = viewName;
    this.leftAligned = leftAligned;
  }
  
  /**
   * Scans only the direct children and compares them with equals, so a view nested deeper is not
   * found. An empty group gives false.
   */
  boolean containsView(ViewGroup group, View view)
  {
    boolean found = false;
    int childCount = group.getChildCount();
    for (int index = 0; index < childCount; index++)
    {
      View child = group.getChildAt(index);
      if ((child != null) && (child.equals(view)))
      {
        found = true;
        break;
      }
    }
    return found;
  }
  
  /**
   * The accepted types are exactly 1, 2, 3 and 4. The typed getters and setters use this check to
   * answer -1 or false without calling the controller.
   */
  public static boolean isValidSettingType(int type)
  {
    return (type == 1) || (type == 2) || (type == 3) || (type == 4);
  }
  
  /**
   * Pure delegation, like most methods below. Each one throws NullPointerException when init has
   * not run, because viewHandler is still null.
   */
  @Override
  public boolean addPreset(SettingStrokeInfo strokeInfo, boolean notify)
  {
    return this.viewHandler.onAddSettingViewPresetInfo(strokeInfo, notify);
  }
  
  @Override
  public boolean closeSettingView()
  {
    return this.viewHandler.onCloseSettingView();
  }
  
  @Override
  public boolean createSettingView(ViewGroup containerLayout, ViewGroup rootLayout, ViewGroup settingLayout, HashMap viewParams, HashMap resourceMap)
  {
    this.viewParams = viewParams;
    this.resourceMap = resourceMap;
    this.containerLayout = containerLayout;
    this.rootLayout = rootLayout;
    this.settingLayout = settingLayout;
    return setupSettingView();
  }
  
  // Creates or reattaches the setting view and applies size option, dialog type and dialog positions.
  public boolean setupSettingView()
  {
    // The value under the key is passed on even when the key is absent, in which case it is null.
    if (this.resourceMap != null) {
      ResourceHelper.setResourcePath((String)this.resourceMap.get("R.string.sdk_resource_path"));
    }
    // Without a container, creation, alignment, dialog setup and attaching are all skipped. Only
    // the handover below runs, and true is still returned.
    if (this.containerLayout != null)
    {
      // A null layout means a new view is built by the controller; when it fails, nothing more is
      // set up and false is returned. Otherwise the supplied layout is handed to the controller.
      if (this.settingLayout == null)
      {
        if (this.viewHandler.onCreateSettingView(this.context, this.viewName, this.viewParams, this.resourceMap)) {
          this.settingLayout = this.viewHandler.onGetSettingView();
        } else {
          return false;
        }
      }
      else {
        this.viewHandler.onSetSettingView(this.settingLayout, this.rootLayout);
      }
      // The return value of setSizeOption is ignored here, so a rejected size option does not fail
      // the setup.
      if (this.leftAligned) {
        setSizeOption(2, 0);
      } else {
        setSizeOption(2, 1);
      }
      // In dialog mode, each stored position with both coordinates set goes to the controller and
      // the layout is not added to the container. Otherwise it is added once; the containsView
      // check stops a repeated setup from adding it twice.
      this.viewHandler.onSetSettingViewDialogType(this.dialogType);
      if (this.dialogType)
      {
        if ((this.dialog1X != -1) && (this.dialog1Y != -1)) {
          this.viewHandler.onSetSettingViewDialogTypePosition(1, this.dialog1X, this.dialog1Y);
        }
        if ((this.dialog2X != -1) && (this.dialog2Y != -1)) {
          this.viewHandler.onSetSettingViewDialogTypePosition(2, this.dialog2X, this.dialog2Y);
        }
        if ((this.dialog3X != -1) && (this.dialog3Y != -1)) {
          this.viewHandler.onSetSettingViewDialogTypePosition(3, this.dialog3X, this.dialog3Y);
        }
        if ((this.dialog4X != -1) && (this.dialog4Y != -1)) {
          this.viewHandler.onSetSettingViewDialogTypePosition(4, this.dialog4X, this.dialog4Y);
        }
      }
      else if (!containsView(this.containerLayout, this.settingLayout))
      {
        this.containerLayout.addView(this.settingLayout);
      }
    }
    // This also runs with no container, so a layout given to createSettingView still reaches the
    // controller. With a container and a supplied layout, this is the second onSetSettingView call
    // in the same setup.
    if (this.settingLayout != null) {
      this.viewHandler.onSetSettingView(this.settingLayout, this.rootLayout);
    }
    // Reached whenever no build was attempted or the build succeeded.
    return true;
  }
  
  @Override
  public boolean deletePreset(int index, boolean notify)
  {
    return this.viewHandler.onDeleteSettingViewPresetInfo(index, notify);
  }
  
  @Override
  public SettingFillingInfo getFillingInfo()
  {
    return this.viewHandler.onGetSettingViewFillingInfo();
  }
  
  @Override
  public int getHeight()
  {
    return this.viewHandler.onGetSettingViewHeight();
  }
  
  @Override
  public SettingStrokeInfo getNextStrokeInfo(boolean next, boolean pen, boolean eraser)
  {
    return this.viewHandler.onGetNextSettingViewStrokeInfo(next, pen, eraser);
  }
  
  @Override
  public SettingStrokeInfo getPresetInfo(int index)
  {
    return this.viewHandler.onGetSettingViewPresetInfo(index);
  }
  
  @Override
  public int getPresetNum()
  {
    return this.viewHandler.onGetSettingViewPresetNum();
  }
  
  @Override
  public Bundle getSharedPreferencesInfo()
  {
    return this.viewHandler.onGetSettingViewSharedPreferencesInfo();
  }
  
  /**
   * Answers -1 for an invalid type, for example getSizeOption(5). updateView keeps -1 as its "no
   * panel" value.
   */
  @Override
  public int getSizeOption(int type)
  {
    return !isValidSettingType(type) ? -1 : this.viewHandler.onGetSettingViewSizeOption(type);
  }
  
  @Override
  public SettingStrokeInfo getStrokeInfo()
  {
    return this.viewHandler.onGetSettingViewStrokeInfo();
  }
  
  @Override
  public SettingTextInfo getTextInfo()
  {
    return this.viewHandler.onGetSettingViewTextInfo();
  }
  
  @Override
  public int getWidth()
  {
    return this.viewHandler.onGetSettingViewWidth();
  }
  
  /**
   * Sets the two fields that the forwarders and every delegating method depend on. Calling it
   * again swaps them.
   */
  @Override
  public void init(HoverPointerController hoverPointer, SettingCallback callback, SettingViewController viewHandler)
  {
    this.hoverPointer = hoverPointer;
    this.viewHandler = viewHandler;
  }
  
  @Override
  public boolean isAutoClose()
  {
    return this.autoClose;
  }
  
  @Override
  public boolean isBeautifyStrokeSupported(boolean supported)
  {
    return this.viewHandler.onSupportBeautifyStrokeSetting(supported);
  }
  
  @Override
  public boolean isMaintainPenColor()
  {
    return this.viewHandler.onIsMaintainSettingPenColor();
  }
  
  /**
   * Gives false for an invalid type. isVisible below asks the controller without a type.
   */
  @Override
  public boolean isSettingViewVisible(int type)
  {
    return !isValidSettingType(type) ? false : this.viewHandler.onIsSettingViewVisible(type);
  }
  
  @Override
  public boolean isVisible()
  {
    return this.viewHandler.onIsSettingViewVisible();
  }
  
  /**
   * Changes only the local flag. The controller is not told.
   */
  @Override
  public void setAutoClose(boolean autoClose)
  {
    this.autoClose = autoClose;
  }
  
  @Override
  public boolean setColorPaletteState(int index, boolean enabled)
  {
    return this.viewHandler.onSetSettingViewColorPalletState(index, enabled);
  }
  
  /**
   * Only records the position; it reaches the controller at the next setupSettingView, and then
   * only in dialog mode. Types outside 1 to 4 return false and change nothing.
   */
  @Override
  public boolean setDialogPosition(int type, int x, int y)
  {
    boolean result = true;
    if (type == 1)
    {
      this.dialog1X = x;
      this.dialog1Y = y;
    }
    else if (type == 2)
    {
      this.dialog2X = x;
      this.dialog2Y = y;
    }
    else if (type == 3)
    {
      this.dialog3X = x;
      this.dialog3Y = y;
    }
    else if (type == 4)
    {
      this.dialog4X = x;
      this.dialog4Y = y;
    }
    else
    {
      result = false;
    }
    return result;
  }
  
  /**
   * Always returns true. The controller sees the new mode only at the next setup.
   */
  @Override
  public boolean setDialogType(boolean dialogType)
  {
    this.dialogType = dialogType;
    return true;
  }
  
  /**
   * A non-null listener is wrapped so the controller calls the forwarder, which also drives the
   * hover pointer. Passing null clears the controller's listener, so those pointer updates stop as
   * well. Each non-null call installs a fresh forwarder.
   */
  @Override
  public void setFillingChangeListener(SettingFillingChangeListener listener)
  {
    this.fillingListener = listener;
    if (this.fillingListener != null) {
      this.viewHandler.onSetOnSCanvasLayoutFillingSettingListener(new FillingChangeForwarder(this));
    } else {
      this.viewHandler.onSetOnSCanvasLayoutFillingSettingListener(listener);
    }
  }
  
  @Override
  public boolean setFillingInfo(SettingFillingInfo fillingInfo)
  {
    return this.viewHandler.onSetSettingViewFillingInfo(fillingInfo);
  }
  
  @Override
  public boolean setMaintainPenColor(boolean maintain)
  {
    return this.viewHandler.onMaintainSettingPenColor(maintain);
  }
  
  @Override
  public void setPenSettingHeight(int height)
  {
    this.viewHandler.onSetPenSettingViewHeight(height);
  }
  
  @Override
  public boolean setPresetAddButton(boolean enabled)
  {
    return this.viewHandler.onSetPresetAddButton(enabled);
  }
  
  @Override
  public void setPresetChangeListener(SettingPresetChangeListener listener)
  {
    this.presetListener = listener;
    if (this.presetListener != null) {
      this.viewHandler.onSetOnSettingViewPresetChangeListener(new PresetChangeForwarder(this));
    } else {
      this.viewHandler.onSetOnSettingViewPresetChangeListener(listener);
    }
  }
  
  @Override
  public boolean setPresetCustomDelete(boolean enabled)
  {
    return this.viewHandler.onSetSettingViewPresetCustomDelete(enabled);
  }
  
  @Override
  public boolean setPresetFullToastPopUp(boolean enabled)
  {
    return this.viewHandler.onSetDisplayPresetFullToastPopUp(enabled);
  }
  
  /**
   * Rejects an invalid type with false before reaching the controller.
   */
  @Override
  public boolean setSizeOption(int type, int sizeOption)
  {
    return !isValidSettingType(type) ? false : this.viewHandler.onSetSettingViewSizeOption(type, sizeOption);
  }
  
  /**
   * Same pattern as the filling setter. Passing null clears the controller's pen and eraser
   * listener.
   */
  @Override
  public void setStrokeChangeListener(SettingStrokeChangeListener listener)
  {
    this.strokeListener = listener;
    if (this.strokeListener != null) {
      this.viewHandler.onSetOnSCanvasLayoutPenEraserSettingListener(new StrokeChangeForwarder(this));
    } else {
      this.viewHandler.onSetOnSCanvasLayoutPenEraserSettingListener(null);
    }
  }
  
  @Override
  public boolean setStrokeInfo(SettingStrokeInfo strokeInfo)
  {
    return this.viewHandler.onSetSettingViewStrokeInfo(strokeInfo);
  }
  
  /**
   * A non-null listener gets a TextChangeForwarder, whose colour callback also recolours the hover
   * pointer. Null clears the controller's listener.
   */
  @Override
  public void setTextChangeListener(SettingTextChangeListener listener)
  {
    this.textListener = listener;
    if (this.textListener != null) {
      this.viewHandler.onSetOnSCanvasLayoutTextSettingListener(new TextChangeForwarder(this));
    } else {
      this.viewHandler.onSetOnSCanvasLayoutTextSettingListener(listener);
    }
  }
  
  @Override
  public boolean setTextInfo(SettingTextInfo textInfo)
  {
    return this.viewHandler.onSetSettingViewTextInfo(textInfo);
  }
  
  /**
   * Passed to the controller unwrapped and not kept here, unlike the four listeners that get
   * forwarders.
   */
  @Override
  public void setViewChangeListener(SettingViewChangeListener listener)
  {
    this.viewHandler.onSetOnSCanvasLayoutSettingViewChangeListener(listener);
  }
  
  @Override
  public void setViewShowListener(SettingViewShowListener listener)
  {
    this.viewHandler.onSetOnSCanvasLayoutSettingViewShowListener(listener);
  }
  
  /**
   * An invalid type returns false without reaching the controller.
   */
  @Override
  public boolean showSettingView(int type, boolean show)
  {
    return !isValidSettingType(type) ? false : this.viewHandler.onShowSettingView(type, show);
  }
  
  // Rebuilds the setting view and shows again the panel that was visible before, with its size option.
  @Override
  public boolean updateView()
  {
    // Type 2 is the default, so the branch for panel 2 only needs to set the size option.
    int type = 2;
    boolean result = true;
    int sizeOption;
    // Only the first visible type in the order 1, 2, 3, 4 is remembered. When none is visible, or
    // the panel is hidden, both values become -1 and nothing is reshown.
    if (isVisible())
    {
      if (isSettingViewVisible(1))
      {
        sizeOption = getSizeOption(1);
        type = 1;
      }
      else if (isSettingViewVisible(2))
      {
        sizeOption = getSizeOption(2);
      }
      else if (isSettingViewVisible(3))
      {
        sizeOption = getSizeOption(3);
        type = 3;
      }
      else if (isSettingViewVisible(4))
      {
        sizeOption = getSizeOption(4);
        type = 4;
      }
      else
      {
        sizeOption = -1;
        type = -1;
      }
    }
    else
    {
      sizeOption = -1;
      type = -1;
    }
    // The controller saves the current settings before the layout is discarded.
    if (this.settingLayout != null) {
      this.viewHandler.onSaveCurrentSetting();
    }
    // Removing and nulling the layout makes setupSettingView ask the controller for a new one
    // instead of reusing it. With no container, no layout is built and settingLayout stays null.
    if (this.containerLayout != null) {
      this.containerLayout.removeView(this.settingLayout);
    }
    this.settingLayout = null;
    if (!setupSettingView())
    {
      result = false;
    }
    else if (type != -1)
    {
      setSizeOption(type, sizeOption);
      showSettingView(type, true);
    }
    return result;
  }

  /**
   * Holds the manager rather than the listener, so a later setStrokeChangeListener takes effect
   * without reinstalling. All twelve callbacks pass their argument through unchanged and do
   * nothing else.
   */
  static class StrokeChangeForwarder
    implements SettingStrokeChangeListener
  {
    final SettingViewManager manager;

    StrokeChangeForwarder(SettingViewManager manager)
    {
      this.manager = manager;
    }

    @Override
    public void onBeautifyPenStyleParameterBeautifyStyleIDChanged(int value)
    {
      if (this.manager.strokeListener != null) {
        this.manager.strokeListener.onBeautifyPenStyleParameterBeautifyStyleIDChanged(value);
      }
    }

    @Override
    public void onBeautifyPenStyleParameterCursiveChanged(int value)
    {
      if (this.manager.strokeListener != null) {
        this.manager.strokeListener.onBeautifyPenStyleParameterCursiveChanged(value);
      }
    }

    @Override
    public void onBeautifyPenStyleParameterDummyChanged(int value)
    {
      if (this.manager.strokeListener != null) {
        this.manager.strokeListener.onBeautifyPenStyleParameterDummyChanged(value);
      }
    }

    @Override
    public void onBeautifyPenStyleParameterFillStyleChanged(int value)
    {
      if (this.manager.strokeListener != null) {
        this.manager.strokeListener.onBeautifyPenStyleParameterFillStyleChanged(value);
      }
    }

    @Override
    public void onBeautifyPenStyleParameterModulationChanged(int value)
    {
      if (this.manager.strokeListener != null) {
        this.manager.strokeListener.onBeautifyPenStyleParameterModulationChanged(value);
      }
    }

    @Override
    public void onBeautifyPenStyleParameterSustenanceChanged(int value)
    {
      if (this.manager.strokeListener != null) {
        this.manager.strokeListener.onBeautifyPenStyleParameterSustenanceChanged(value);
      }
    }

    @Override
    public void onClearAll(boolean clear)
    {
      if (this.manager.strokeListener != null) {
        this.manager.strokeListener.onClearAll(clear);
      }
    }

    @Override
    public void onEraserWidthChanged(int width)
    {
      if (this.manager.strokeListener != null) {
        this.manager.strokeListener.onEraserWidthChanged(width);
      }
    }

    @Override
    public void onStrokeAlphaChanged(int alpha)
    {
      if (this.manager.strokeListener != null) {
        this.manager.strokeListener.onStrokeAlphaChanged(alpha);
      }
    }

    @Override
    public void onStrokeColorChanged(int color)
    {
      if (this.manager.strokeListener != null) {
        this.manager.strokeListener.onStrokeColorChanged(color);
      }
    }

    @Override
    public void onStrokeStyleChanged(int style)
    {
      if (this.manager.strokeListener != null) {
        this.manager.strokeListener.onStrokeStyleChanged(style);
      }
    }

    @Override
    public void onStrokeWidthChanged(int width)
    {
      if (this.manager.strokeListener != null) {
        this.manager.strokeListener.onStrokeWidthChanged(width);
      }
    }
  }

  /**
   * Forwards the five text events. Only the colour event does extra work.
   */
  static class TextChangeForwarder
    implements SettingTextChangeListener
  {
    final SettingViewManager manager;

    TextChangeForwarder(SettingViewManager manager)
    {
      this.manager = manager;
    }

    @Override
    public void onTextAlignmentChanged(int alignment)
    {
      if (this.manager.textListener != null) {
        this.manager.textListener.onTextAlignmentChanged(alignment);
      }
    }

    @Override
    public void onTextColorChanged(int color)
    {
      if (this.manager.textListener != null) {
        this.manager.textListener.onTextColorChanged(color);
      }
      // Runs even with no app listener, after the app has been notified. It needs hoverPointer
      // from init.
      this.manager.hoverPointer.setPointerColor(color);
    }

    @Override
    public void onTextFontChanged(String font)
    {
      if (this.manager.textListener != null) {
        this.manager.textListener.onTextFontChanged(font);
      }
    }

    @Override
    public void onTextSizeChanged(int size)
    {
      if (this.manager.textListener != null) {
        this.manager.textListener.onTextSizeChanged(size);
      }
    }

    @Override
    public void onTextStyleChanged(int style)
    {
      if (this.manager.textListener != null) {
        this.manager.textListener.onTextStyleChanged(style);
      }
    }
  }

  /**
   * The app listener is called first, then the hover pointer is updated.
   */
  static class FillingChangeForwarder
    implements SettingFillingChangeListener
  {
    final SettingViewManager manager;

    FillingChangeForwarder(SettingViewManager manager)
    {
      this.manager = manager;
    }

    @Override
    public void onFillingColorChanged(int color)
    {
      if (this.manager.fillingListener != null) {
        this.manager.fillingListener.onFillingColorChanged(color);
      }
      // Runs whether or not an app listener exists. The pointer is enabled before its color is set.
      this.manager.hoverPointer.setPointerEnabled(true);
      this.manager.hoverPointer.setPointerColor(color);
    }
  }

  /**
   * Forwards the preset delete and select clicks with their index, dropping them when no preset
   * listener is set.
   */
  static class PresetChangeForwarder
    implements SettingPresetChangeListener
  {
    final SettingViewManager manager;

    PresetChangeForwarder(SettingViewManager manager)
    {
      this.manager = manager;
    }

    @Override
    public void onDeleteBtnClick(int index)
    {
      if (this.manager.presetListener != null) {
        this.manager.presetListener.onDeleteBtnClick(index);
      }
    }

    @Override
    public void onSelectBtnClick(int index)
    {
      if (this.manager.presetListener != null) {
        this.manager.presetListener.onSelectBtnClick(index);
      }
    }
  }
}
