// Stand-in for the S Pen SDK's object depth listener.
package com.samsung.spensdk.applistener;

import com.samsung.samm.common.SObject;

public interface SObjectDepthChangeListener {
	void onSObjectDepthChanged(SObject sObject, SObject target);
}
