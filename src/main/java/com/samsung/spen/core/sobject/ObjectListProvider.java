/*
 * Contract for returning the selected objects as a raw LinkedList, with a flag for groups, and for
 * refreshing the view.
 */
package com.samsung.spen.core.sobject;

import java.util.LinkedList;

public interface ObjectListProvider
{
  public abstract LinkedList getSelectedObjects(boolean includeGroups);
  
  public abstract void updateView();
}
