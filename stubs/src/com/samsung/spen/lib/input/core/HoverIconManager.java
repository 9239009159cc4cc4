// Stand-in for the device's hover-icon service (Samsung framework, reached by reflection on the
// device): it keeps the icon it is told to show and the custom icons it is given; no pointer is drawn.
package com.samsung.spen.lib.input.core;

import android.graphics.drawable.Drawable;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class HoverIconManager {
	private static final HoverIconManager instance = new HoverIconManager();
	private final ArrayList<Drawable> customIcons = new ArrayList<Drawable>();
	private int hoveringIcon = 1;

	public static HoverIconManager getInstance() {
		return instance;
	}

	/**
	 * Returns the id of the added icon.
	 */
	public int setCustomHoveringIcon(final int type, final Drawable icon) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		customIcons.add(icon);
		return customIcons.size() - 1;
	}

	public void setHoveringIcon(final int type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		hoveringIcon = type;
	}

	/**
	 * An unknown id, such as -1, removes nothing.
	 */
	public void removeCustomHoveringIcon(final int id) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		if (id >= 0 && id < customIcons.size()) {
			customIcons.set(id, null);
		}
	}
}
