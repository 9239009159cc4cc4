// Stand-in for the S Pen SDK's object selection.
package com.samsung.spen.core.sobject;

public interface ObjectSelection {
	void clearSelection();
}
