/*
 * Names 20 fixed int values as compile-time constants, which javac copies into each class that
 * uses them; the class has no methods or state.
 */
package de.calvanix.app.resources.ids;

/**
 * LayoutIds holds the ids of the layout resources used in the application.
 */
public final class LayoutIds {

	// layouts -----------------
	public static final int LAYOUT_01 = 2131361808;
	public static final int LAYOUT_02 = 2131361802;
	public static final int LAYOUT_03 = 2131361807;
	public static final int LAYOUT_04 = 2131361806;
	public static final int LAYOUT_05 = 2131361809;
	public static final int LAYOUT_06 = 2131361810;
	public static final int LAYOUT_07 = 2131361797;
	public static final int LAYOUT_08 = 2131361798;
	public static final int LAYOUT_09 = 2131361796;
	public static final int LAYOUT_10 = 2131361804;
	public static final int LAYOUT_11 = 2131361811;
	/**
	 * The 20 values fill 2131361792 to 2131361811, each exactly once, but out of name order:
	 * LAYOUT_12 holds the lowest and LAYOUT_11 the highest.
	 */
	public static final int LAYOUT_12 = 2131361792;
	public static final int LAYOUT_13 = 2131361793;
	public static final int LAYOUT_14 = 2131361799;
	public static final int LAYOUT_15 = 2131361800;
	public static final int LAYOUT_16 = 2131361794;
	public static final int LAYOUT_17 = 2131361803;
	public static final int LAYOUT_18 = 2131361801;
	public static final int LAYOUT_19 = 2131361795;
	public static final int LAYOUT_20 = 2131361805;

}
