// Stand-in for the S Pen SDK's object group: it keeps the members added to it, in order.
package com.samsung.samm.common;

import java.util.LinkedList;

public class SObjectGroup extends SObject {
	private final LinkedList<SObject> members = new LinkedList<SObject>();

	public void addSObject(final SObject member) {
		members.add(member);
	}

	public LinkedList<SObject> getGroupObjectList() {
		return members;
	}
}
