/*
 * Names 27 fixed int values as compile-time constants, inlined into each class that reads them,
 * with no methods or state.
 */
package de.calvanix.app.resources.ids;

/**
 * ViewIds holds the ids of the views used in the application.
 */
public final class ViewIds {

	// views -------------------
	public static final int VIEW_01 = 2131296265;
	public static final int VIEW_02 = 2131296256;
	public static final int VIEW_03 = 2131296258;
	public static final int VIEW_04 = 2131296259;
	public static final int VIEW_05 = 2131296257;
	public static final int VIEW_06 = 2131296264;
	public static final int VIEW_07 = 2131296260;
	public static final int VIEW_08 = 2131296262;
	public static final int VIEW_09 = 2131296263;
	public static final int VIEW_10 = 2131296261;
	/**
	 * VIEW_11 and VIEW_12 start a separate group at 2131296295, apart from the other 23 fields,
	 * which fill 2131296256 to 2131296278 with each value once.
	 */
	public static final int VIEW_11 = 2131296295;
	public static final int VIEW_12 = 2131296296;
	public static final int VIEW_13 = 2131296271;
	public static final int VIEW_14 = 2131296266;
	public static final int VIEW_15 = 2131296272;
	public static final int VIEW_16 = 2131296268;
	public static final int VIEW_17 = 2131296267;
	public static final int VIEW_18 = 2131296270;
	public static final int VIEW_19 = 2131296269;
	public static final int VIEW_20 = 2131296276;
	public static final int VIEW_21 = 2131296275;
	public static final int VIEW_22 = 2131296274;
	public static final int VIEW_23 = 2131296273;
	public static final int VIEW_24 = 2131296277;
	public static final int VIEW_25 = 2131296278;
	/**
	 * VIEW_26 and VIEW_27 complete that separate group, so it covers 2131296295 to 2131296298 with
	 * no value repeated.
	 */
	public static final int VIEW_26 = 2131296297;
	public static final int VIEW_27 = 2131296298;
}
