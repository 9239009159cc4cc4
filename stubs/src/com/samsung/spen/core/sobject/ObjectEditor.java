// Stand-in for the S Pen SDK's object editor.
package com.samsung.spen.core.sobject;

import com.samsung.samm.common.SObject;

public interface ObjectEditor {
	int addAt(SObject object, int index);
	void release();
	boolean contains(SObject object);
	int indexOf(SObject object);
	void clear();
	SObject getObjectAt(int index);
	int lastIndexOf(SObject object);
	boolean moveTo(SObject object, int index);
	void insertObject(SObject object, boolean select);
	int getDepth(SObject object);
	SObject remove(SObject object, boolean select);
}
