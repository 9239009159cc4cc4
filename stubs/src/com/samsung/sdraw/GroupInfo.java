// Stand-in for the S Pen SDK's group record: it carries the member records it is given.
package com.samsung.sdraw;

public class GroupInfo extends ObjectInfo {
	private final ObjectInfo[] members;

	public GroupInfo(final ObjectInfo... members) {
		this.members = members;
	}

	public int size() {
		return members.length;
	}

	public ObjectInfo get(final int index) {
		return members[index];
	}
}
