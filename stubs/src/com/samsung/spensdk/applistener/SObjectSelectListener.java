// Stand-in for the S Pen SDK's object selection listener.
package com.samsung.spensdk.applistener;

import com.samsung.samm.common.SObject;

public interface SObjectSelectListener {
	void onSObjectSelected(SObject sObject, boolean selected);
}
