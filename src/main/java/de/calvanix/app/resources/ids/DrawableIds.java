/*
 * Gives 34 fixed int values names, with no methods or state. The values are compile-time constants
 * that javac inlines into any class reading them, so a change here needs those classes recompiled.
 */
package de.calvanix.app.resources.ids;

/**
 * DrawableIds holds the ids of the drawable resources used in the application.
 */
public final class DrawableIds {

	// drawables ---------------
	public static final int DRAWABLE_01 = 2130837589;
	/**
	 * DRAWABLE_01 to DRAWABLE_32 rise by one per name from 2130837589, so the n-th of them is
	 * 2130837588 + n; for example DRAWABLE_10 is 2130837598.
	 */
	public static final int DRAWABLE_02 = 2130837590;
	public static final int DRAWABLE_03 = 2130837591;
	public static final int DRAWABLE_04 = 2130837592;
	public static final int DRAWABLE_05 = 2130837593;
	public static final int DRAWABLE_06 = 2130837594;
	public static final int DRAWABLE_07 = 2130837595;
	public static final int DRAWABLE_08 = 2130837596;
	public static final int DRAWABLE_09 = 2130837597;
	public static final int DRAWABLE_10 = 2130837598;
	public static final int DRAWABLE_11 = 2130837599;
	public static final int DRAWABLE_12 = 2130837600;
	public static final int DRAWABLE_13 = 2130837601;
	public static final int DRAWABLE_14 = 2130837602;
	public static final int DRAWABLE_15 = 2130837603;
	public static final int DRAWABLE_16 = 2130837604;
	public static final int DRAWABLE_17 = 2130837605;
	public static final int DRAWABLE_18 = 2130837606;
	public static final int DRAWABLE_19 = 2130837607;
	public static final int DRAWABLE_20 = 2130837608;
	public static final int DRAWABLE_21 = 2130837609;
	public static final int DRAWABLE_22 = 2130837610;
	public static final int DRAWABLE_23 = 2130837611;
	public static final int DRAWABLE_24 = 2130837612;
	public static final int DRAWABLE_25 = 2130837613;
	public static final int DRAWABLE_26 = 2130837614;
	public static final int DRAWABLE_27 = 2130837615;
	public static final int DRAWABLE_28 = 2130837616;
	public static final int DRAWABLE_29 = 2130837617;
	public static final int DRAWABLE_30 = 2130837618;
	public static final int DRAWABLE_31 = 2130837619;
	public static final int DRAWABLE_32 = 2130837620;
	/**
	 * DRAWABLE_33 breaks that step by skipping the seven values 2130837621 to 2130837627, and
	 * DRAWABLE_34 then sits one above it.
	 */
	public static final int DRAWABLE_33 = 2130837628;
	public static final int DRAWABLE_34 = 2130837629;

}
