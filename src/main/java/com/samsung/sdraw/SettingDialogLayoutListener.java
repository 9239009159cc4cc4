/*
 * Forwards each layout change of the setting view to its dialog, which then recomputes its window
 * size; the bounds passed in are ignored.
 */
package com.samsung.sdraw;

class SettingDialogLayoutListener implements LayoutChangeListener {
   final SettingDialog dialog;
   SettingDialogLayoutListener(SettingDialog dialog){
      this.dialog=dialog;
   }
   @Override
   public void onLayoutChanged(boolean changed, int l, int t, int r, int b) {
      this.dialog.updatePosition();
   }
}
