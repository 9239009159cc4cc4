// Stand-in for the S Pen SDK's object collection.
package com.samsung.spen.core.sobject;

import com.samsung.samm.common.SObject;

public interface ObjectCollection {
	void clearObjects();
	boolean containsObject(SObject object);
	int getObjectIndex(SObject object);
}
