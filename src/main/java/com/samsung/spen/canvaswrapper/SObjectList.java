package com.samsung.spen.canvaswrapper;

import com.samsung.samm.common.SObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * The wrapper's mirror of the canvas objects. An object keeps the id it got when it was added for as
 * long as it is in the list, and the depth order runs from the bottom (index 0) up. Deleted and
 * cleared objects stay in the list disabled, so undo can enable them again.
 */
class SObjectList {
	/**
	 * Objects by id; a removed object leaves its slot empty.
	 */
	final ArrayList<SObject> ids = new ArrayList<SObject>();
	/**
	 * Objects by depth, bottom first.
	 */
	final LinkedList<SObject> objects = new LinkedList<SObject>();
	/**
	 * A set, so disabling an object twice is the same as disabling it once. A disabled object
	 * keeps its id and its depth.
	 */
	final HashSet<SObject> disabled = new HashSet<SObject>();
	/**
	 * The objects the last clear-all disabled.
	 */
	private final ArrayList<SObject> cleared = new ArrayList<SObject>();

	SObject getSObject(final int id) {
		// A removed id gives null. A negative id makes ArrayList.get throw.
		return id < ids.size() ? ids.get(id) : null;
	}

	int getSObjectIndex(final SObject object) {
		return objects.indexOf(object);
	}

	/**
	 * Adds on top and returns the new id.
	 */
	int addSObject(final SObject object) {
		return insertSObject(object, objects.size());
	}

	/**
	 * Returns the new id, or -1 for a depth outside the list.
	 */
	int insertSObject(final SObject object, final int index) {
		if (index < 0 || index > objects.size()) {
			return -1;
		}
		objects.add(index, object);
		// The id is the position in ids. Removal sets the slot to null and never shrinks the list,
		// so ids are never reused. For example, adds give 0, 1 and 2; removing 1 leaves size 3,
		// and the next add gets 3.
		ids.add(object);
		return ids.size() - 1;
	}

	/**
	 * Moves the object to the slot that index names before the move, so it ends just below the object
	 * that was at index.
	 */
	boolean moveSObject(final SObject object, final int index) {
		int from = objects.indexOf(object);
		// index may equal size, which moves the object to the top.
		if (from < 0 || index < 0 || index > objects.size()) {
			return false;
		}
		objects.remove(from);
		// For example, with [A, B, C, D], moving A to 3 removes it to give [B, C, D], then inserts
		// it at 2 to give [B, C, A, D], so A ends just below D.
		objects.add(from < index ? index - 1 : index, object);
		return true;
	}

	void setSObjectEnabled(final SObject object, final boolean enabled) {
		if (enabled) {
			disabled.remove(object);
		} else {
			disabled.add(object);
		}
	}

	boolean removeSObject(final SObject object) {
		int id = ids.indexOf(object);
		if (id < 0) {
			return false;
		}
		ids.set(id, null);
		objects.remove(object);
		disabled.remove(object);
		return true;
	}

	/**
	 * The selection itself is the canvas's; the list only answers the object when it holds it.
	 */
	SObject selectSObject(final SObject object, final boolean selected) {
		return objects.contains(object) ? object : null;
	}

	void clearAllSObjects() {
		// Only the latest clear can be restored, because each clear replaces the record of the one
		// before.
		cleared.clear();
		for (SObject object : objects) {
			// Objects that were already disabled are not recorded, so restoreAllSObjects leaves
			// them disabled.
			if (!disabled.contains(object)) {
				cleared.add(object);
			}
		}
		disabled.addAll(cleared);
	}

	void restoreAllSObjects() {
		disabled.removeAll(cleared);
		cleared.clear();
	}
}
