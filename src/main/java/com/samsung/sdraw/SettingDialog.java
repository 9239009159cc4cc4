/*
 * Shows a setting view in a transparent, undimmed dialog anchored to the top-left of the screen.
 * The window is sized to stretch from its position to the bottom-right corner of the display.
 * setSettingView registers a layout listener so that every layout change in the view triggers
 * updatePosition, which resizes the window. setPosition moves the window and then resizes it the
 * same way. A press that no child view consumes closes the view and hides the dialog.
 */
package com.samsung.sdraw;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class SettingDialog extends AlertDialog {
   /**
    * Resizes the dialog whenever the setting view reports a layout change. It only takes effect
    * after setSettingView registers it.
    */
   private LayoutChangeListener layoutListener = new SettingDialogLayoutListener(this);
   private Context context;
   private float density;
   private int densityDpi;
   private AbstractSettingView settingView;

   public SettingDialog(Context context) {
      super(context);
      this.context = context;
   }

   /**
    * onCreate installs whichever view is set at that moment as the content view, so set it before
    * the dialog is first shown. A null view skips both the listener and the back-reference.
    */
   public void setSettingView(AbstractSettingView settingView) {
      this.settingView = settingView;
      if (this.settingView != null) {
         this.settingView.addLayoutChangeListener(this.layoutListener);
         this.settingView.setDialog(this);
      }

   }

   @Override
   public void show() {
      super.show();
   }

   @Override
   public void dismiss() {
      super.dismiss();
   }

   /**
    * With the top-left gravity from setupWindow, x and y are offsets from the screen's top-left
    * corner. The size is recomputed afterwards so the window still reaches the bottom-right
    * corner.
    */
   public void setPosition(int x, int y) {
      WindowManager.LayoutParams windowParam = this.getWindow().getAttributes();
      windowParam.x = x;
      windowParam.y = y;
      this.getWindow().setAttributes(windowParam);
      this.updatePosition();
   }

   private void setWindowHeight(int height) {
      WindowManager.LayoutParams windowParam = this.getWindow().getAttributes();
      windowParam.height = height;
      this.getWindow().setAttributes(windowParam);
   }

   private void setWindowWidth(int width) {
      WindowManager.LayoutParams windowParam = this.getWindow().getAttributes();
      windowParam.width = width;
      this.getWindow().setAttributes(windowParam);
   }

   /**
    * Any press that no child view consumes closes the setting view, if one is set, and hides the
    * dialog. Every touch is reported as handled.
    */
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         if (this.settingView != null) {
            this.settingView.closeView();
         }
         this.hide();
      }

      return true;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      // The view sizes itself until updatePosition sets explicit pixels.
      params.width = WindowManager.LayoutParams.WRAP_CONTENT;
      params.height = WindowManager.LayoutParams.WRAP_CONTENT;
      this.setContentView(this.settingView, params);
      this.setupWindow();
      this.loadDisplayMetrics();
   }

   /**
    * The top-left gravity makes the x and y offsets absolute screen positions. Clearing the dim
    * flag and using a transparent background leave the content behind the dialog visible and
    * undarkened.
    */
   private void setupWindow() {
      Window window = this.getWindow();
      window.setGravity(Gravity.TOP | Gravity.LEFT);
      window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
   }

   private void loadDisplayMetrics() {
      DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
      this.density = dm.density;
      this.densityDpi = dm.densityDpi;
   }

   // Stretches the window from its position to the bottom-right corner of the screen.
   final void updatePosition() {
      // Metrics are read again on each call, so a change in screen size is picked up. For example,
      // on a 1280x800 screen with x=200 and y=100, the window becomes 1080 wide and 700 high.
      DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
      WindowManager.LayoutParams windowParam = this.getWindow().getAttributes();
      int screenWidth = metrics.widthPixels;
      int screenHeight = metrics.heightPixels;
      int windowWidth = screenWidth - windowParam.x;
      int windowHeight = screenHeight - windowParam.y;
      this.setWindowWidth(windowWidth);
      this.setWindowHeight(windowHeight);
   }
}
