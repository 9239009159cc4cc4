// Stand-in for the S Pen SDK's converter between canvas records and SDK objects. The canvas records
// here carry no drawing data, so an object is made of the record's kind only, and the canvas stand-in
// uses the SDK's own numbers for styles, modes and scroll directions, which therefore pass unchanged.
package com.samsung.spen.canvaswrapper;

import android.text.Layout;

import com.samsung.samm.common.SObject;
import com.samsung.samm.common.SObjectGroup;
import com.samsung.samm.common.SObjectStroke;
import com.samsung.sdraw.FillColorInfo;
import com.samsung.sdraw.GroupInfo;
import com.samsung.sdraw.ObjectInfo;
import com.samsung.sdraw.StrokeInfo;
import com.samsung.sdraw.TextInfo;

class ObjectInfoConverter {
	/**
	 * Null for a record of no known kind.
	 */
	static SObject createSObject(final ObjectInfo info) {
		if (info instanceof StrokeInfo) {
			return new SObjectStroke();
		} else if (info instanceof GroupInfo) {
			return new SObjectGroup();
		} else if (info instanceof TextInfo || info instanceof FillColorInfo) {
			return new SObject();
		}
		return null;
	}

	/**
	 * There is nothing to copy; it succeeds when the object is of the record's kind.
	 */
	static boolean updateSObject(final ObjectInfo info, final SObject sObject) {
		SObject kind = createSObject(info);
		return kind != null && kind.getClass() == sObject.getClass();
	}

	static int toStrokeStyle(final int type) {
		return type;
	}

	static int toTextStyle(final int type) {
		return type;
	}

	static int toTextAlignment(final Layout.Alignment alignment) {
		return alignment.ordinal();
	}

	static int convertMode(final int mode) {
		return mode;
	}

	static int convertHoverScrollDirections(final int directions) {
		return directions;
	}
}
