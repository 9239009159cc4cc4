// Stand-in for the S Pen SDK's object list listener.
package com.samsung.spensdk.applistener;

import com.samsung.samm.common.SObject;
import com.samsung.samm.common.SObjectStroke;

public interface SObjectUpdateListener {
	boolean onSObjectStrokeInserting(SObjectStroke stroke);
	void onSObjectInserted(SObject sObject, boolean undo, boolean redo);
	void onSObjectInserted(SObject sObject, boolean undo, boolean redo, boolean group);
	void onSObjectDeleted(SObject sObject, boolean undo, boolean redo, boolean removed);
	void onSObjectDeleted(SObject sObject, boolean undo, boolean redo, boolean group, boolean removed);
	void onSObjectChanged(SObject sObject, boolean undo, boolean redo);
	void onSObjectSelected(SObject sObject, boolean selected);
	void onSObjectClearAll(boolean undo);
}
