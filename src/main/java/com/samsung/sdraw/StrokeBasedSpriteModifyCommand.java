/*
 * Undoable command recording a sprite's bounds and angle before and after a change. Redo applies
 * the new state and undo restores the old one. Each returns the union of the sprite's bounds
 * before and after the step, which covers the area that changed. Unless the command is flagged as
 * part of a list, each step asks the stage to relocate its front and back sprites. The notify
 * methods post an object-changed event on the stage's event bus.
 */
package com.samsung.sdraw;

import android.graphics.RectF;

public class StrokeBasedSpriteModifyCommand implements SpriteCommand, SpriteListAware {
   private RectF oldBounds;
   private RectF newBounds;
   private float newAngle;
   private float oldAngle;
   public AbstractSprite mSprite;
   public AbstractStage mStage;
   private boolean list;

   /**
    * The angles arrive as ints but are stored as floats.
    */
   public StrokeBasedSpriteModifyCommand(AbstractSprite sprite, AbstractStage mStage, RectF oldBounds, RectF newBounds, int newAngle, int oldAngle) {
      this.mSprite = sprite;
      this.mStage = mStage;
      this.oldBounds = oldBounds;
      this.newBounds = newBounds;
      this.newAngle = newAngle;
      this.oldAngle = oldAngle;
   }

   @Override
   public RectF redo() {
      RectF bounds = new RectF(this.mSprite.computeBounds());
      // A fixed-angle sprite has its angle reset to zero and is then rotated to the absolute
      // angle. Other sprites are rotated back by the current angle so the resize happens
      // unrotated, and are then rotated again. For example, with old 30 and new 45 the steps are
      // rotateBy(-30), resize, then rotateBy(45).
      if (this.mSprite instanceof FixedAngleSprite) {
         this.mSprite.resizeTo(this.newBounds);
         this.mSprite.setAngle(0);
         this.mSprite.rotateTo(this.newAngle);
      } else {
         this.mSprite.rotateBy(-this.oldAngle);
         this.mSprite.resizeTo(this.newBounds);
         this.mSprite.rotateBy(this.newAngle);
      }

      bounds.union(this.mSprite.computeBounds());
      // Skipped when setIsList has flagged this command as part of a list.
      if (!this.isList()) {
         this.mStage.relocateFrontAndBackSprites();
      }

      return bounds;
   }

   @Override
   public RectF undo() {
      RectF bounds = new RectF(this.mSprite.computeBounds());
      if (this.mSprite instanceof FixedAngleSprite) {
         this.mSprite.resizeTo(this.oldBounds);
         this.mSprite.setAngle(0);
         this.mSprite.rotateTo(this.oldAngle);
      } else {
         this.mSprite.rotateBy(-this.newAngle);
         this.mSprite.resizeTo(this.oldBounds);
         this.mSprite.rotateBy(this.oldAngle);
      }

      bounds.union(this.mSprite.computeBounds());
      if (!this.isList()) {
         this.mStage.relocateFrontAndBackSprites();
      }

      return bounds;
   }

   @Override
   public boolean contains(AbstractSprite sprite) {
      return this.mSprite.equals(sprite);
   }

   @Override
   public void notifyRedoEvent() {
      // An OutOfMemoryError from building the object info or from posting goes to the stage's
      // handler and does not propagate.
      try {
         this.mStage.mModeContext.mEventBusManager.post(new OnObjectChanged(this.mStage.mModeContext.mEventBusManager, this.mSprite.getObjectInfo(true), false, true));
      } catch (OutOfMemoryError e) {
         this.mStage.handleOutOfMemory();
      }

   }

   @Override
   public void notifyUndoEvent() {
      try {
         // Same event as in redo, with its two boolean flags swapped.
         this.mStage.mModeContext.mEventBusManager.post(new OnObjectChanged(this.mStage.mModeContext.mEventBusManager, this.mSprite.getObjectInfo(true), true, false));
      } catch (OutOfMemoryError e) {
         this.mStage.handleOutOfMemory();
      }

   }

   public boolean isList() {
      return this.list;
   }

   @Override
   public void setIsList(boolean isList) {
      this.list = isList;
   }
}
