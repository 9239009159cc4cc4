package com.samsung.spen.hover;

import com.samsung.spensdk.applistener.SettingStrokeChangeListener;

/**
 * Forwards each stroke and eraser event to the manager's strokeListener. The field is read at
 * event time, not captured.
 */
class SettingViewManager$1
  implements SettingStrokeChangeListener
{
  final SettingViewManager manager;
  
  /**
   * Keeps the manager only to read its strokeListener field.
   */
  SettingViewManager$1(SettingViewManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void onBeautifyPenStyleParameterBeautifyStyleIDChanged(int value)
  {
    // Every method has this null check, so an event arriving without an app listener is dropped
    // rather than failing.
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
      // The flag passes through unchanged. No hover-pointer update is made here.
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
