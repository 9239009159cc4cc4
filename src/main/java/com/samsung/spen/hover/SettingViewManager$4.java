package com.samsung.spen.hover;

import com.samsung.spensdk.applistener.SettingPresetChangeListener;

/**
 * Forwards preset clicks by index. Unlike the text and filling wrappers, nothing else is updated.
 */
class SettingViewManager$4
  implements SettingPresetChangeListener
{
  final SettingViewManager manager;
  
  SettingViewManager$4(SettingViewManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void onDeleteBtnClick(int index)
  {
    // The field is read at event time. A null listener drops the click.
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
