// Stand-in for the S Pen SDK's record of a canvas object: it carries the list id it is given.
package com.samsung.sdraw;

public class ObjectInfo {
	/**
	 * -1 until the SObject list has taken the object in.
	 */
	private int id = -1;

	public int getID() {
		return id;
	}

	public void setID(final int id) {
		this.id = id;
	}
}
