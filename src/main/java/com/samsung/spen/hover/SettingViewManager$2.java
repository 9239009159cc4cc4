package com.samsung.spen.hover;

import com.samsung.spensdk.applistener.SettingTextChangeListener;

/**
 * Forwards text events to the manager's textListener, read at event time.
 */
class SettingViewManager$2
  implements SettingTextChangeListener
{
  final SettingViewManager manager;
  
  SettingViewManager$2(SettingViewManager manager)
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
    // Runs even with no app listener, after the app has been notified. It needs settingUpdater
    // from init.
    this.manager.settingUpdater.setPointerColor(color);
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
