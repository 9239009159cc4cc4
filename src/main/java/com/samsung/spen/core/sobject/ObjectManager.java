/*
 * Declares the full object-model contract used by the canvas code. It extends four interfaces, one
 * of them ObjectListProvider, and adds adding, looking up, removing and replacing objects,
 * selection, grouping, moving, undo and redo, locking, visibility, change tracking and listener
 * registration. Collections travel as raw LinkedList values, so element types are not checked at
 * compile time.
 */
package com.samsung.spen.core.sobject;

import android.graphics.RectF;

import com.samsung.samm.common.SObject;
import com.samsung.samm.common.SObjectGroup;
import com.samsung.samm.lib.SammLibrary;
import com.samsung.spen.canvaswrapper.SObjectController;
import com.samsung.spensdk.applistener.SObjectDepthChangeListener;
import com.samsung.spensdk.applistener.SObjectSelectListener;
import com.samsung.spensdk.applistener.SObjectUpdateListener;

import java.util.LinkedList;

public interface ObjectManager
  extends ObjectSelection, ObjectCollection, ObjectListProvider, ObjectEditor
{
  public abstract void addObject(SObject object);
  
  public abstract boolean addObjectGroup(SObjectGroup group, boolean notify);
  
  public abstract boolean addObjects(LinkedList objects);
  
  /**
   * The only method here that takes a SammLibrary and an SObjectController, tying the object model
   * to those two collaborators.
   */
  public abstract void attach(SammLibrary library, SObjectController controller);
  
  public abstract boolean canRedo();
  
  public abstract boolean canUndo();
  
  @Override
  public abstract void clear();
  
  @Override
  public abstract void clearObjects();
  
  @Override
  public abstract boolean containsObject(SObject object);
  
  public abstract int countObjects(boolean selectedOnly);
  
  public abstract boolean deleteObjects(LinkedList objects, boolean notify);
  
  public abstract SObject findObject(int index, boolean selectedOnly, boolean includeGroups);
  
  public abstract LinkedList getGroupList(boolean selectedOnly);
  
  public abstract SObject getLastObject(boolean selectedOnly);
  
  /**
   * Takes int coordinates, while moveObjects takes float offsets and selectObjectsInRect a float
   * RectF.
   */
  public abstract SObject getObject(int x, int y);
  
  public abstract SObject getObjectAt(int index, boolean selectedOnly);
  
  @Override
  public abstract int getObjectIndex(SObject object);
  
  public abstract LinkedList getObjectList();
  
  public abstract int getSelectedCount();
  
  /**
   * Declared again from ObjectListProvider with the same signature, so the two declarations name
   * the same method.
   */
  @Override
  public abstract LinkedList getSelectedObjects(boolean includeGroups);
  
  public abstract int getSize();
  
  public abstract boolean groupObjects(LinkedList objects, boolean notify);
  
  public abstract boolean hasObjects();
  
  public abstract boolean isChanged();
  
  public abstract boolean isLocked();
  
  public abstract boolean isSelected();
  
  public abstract boolean isVisible();
  
  public abstract boolean moveObjects(LinkedList objects, float dx, float dy, boolean notify);
  
  public abstract boolean redo();
  
  /**
   * Returns nothing, unlike most state-changing methods here, which return a boolean.
   */
  public abstract void release();
  
  public abstract boolean removeObject(SObject object);
  
  public abstract boolean replaceObject(SObject oldObject, SObject newObject);
  
  public abstract boolean selectObject(SObject object);
  
  public abstract boolean selectObjects(LinkedList objects, boolean notify);
  
  public abstract boolean selectObjectsInRect(RectF rect, boolean notify);
  
  public abstract boolean setChanged(boolean changed);
  
  public abstract void setDepthChangeListener(SObjectDepthChangeListener listener);
  
  public abstract void setLocked(boolean locked);
  
  public abstract void setObjectList(LinkedList objects);
  
  public abstract void setSelectListener(SObjectSelectListener listener);
  
  public abstract void setUpdateListener(SObjectUpdateListener listener);
  
  public abstract boolean setVisible(boolean visible);
  
  public abstract boolean undo();
  
  public abstract boolean ungroupObjects(LinkedList objects, boolean notify);
  
  /**
   * Declared again from ObjectListProvider, so one implementation serves callers of either
   * interface.
   */
  @Override
  public abstract void updateView();
}
