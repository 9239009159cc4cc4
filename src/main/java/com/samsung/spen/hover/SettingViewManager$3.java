package com.samsung.spen.hover;

import com.samsung.spensdk.applistener.SettingFillingChangeListener;

/**
 * Forwards filling color changes to the app listener.
 */
class SettingViewManager$3
  implements SettingFillingChangeListener
{
  final SettingViewManager manager;
  
  SettingViewManager$3(SettingViewManager manager)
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
    this.manager.settingUpdater.setPointerEnabled(true);
    this.manager.settingUpdater.setPointerColor(color);
  }
}
