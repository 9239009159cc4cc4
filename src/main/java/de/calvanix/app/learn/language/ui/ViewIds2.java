/*
 * Holds 43 int constants with the distinct values 0x7f090000 through 0x7f09002a, each used once
 * and declared out of value order. The suffix numbers do not track the values either: viewRes33
 * holds the lowest, 0x7f090000, and viewRes16 the highest, 0x7f09002a.
 */
package de.calvanix.app.learn.language.ui;

public final class ViewIds2 {

	/**
	 * viewRes37 is declared first yet holds 0x7f090020, between viewRes26 at 0x7f09001f and
	 * viewRes17 at 0x7f090021.
	 */
	public static final int viewRes37 = 0x7f090020;

	public static final int viewRes02 = 0x7f09000f;

	public static final int viewRes03 = 0x7f09000a;

	public static final int viewRes04 = 0x7f090010;

	public static final int viewRes05 = 0x7f09000c;

	public static final int viewRes06 = 0x7f09000b;

	public static final int viewRes07 = 0x7f09000e;

	public static final int viewRes08 = 0x7f09000d;

	/**
	 * viewRes09 to viewRes12 count downward, 0x7f090014 to 0x7f090011, so a higher suffix here
	 * means a lower value.
	 */
	public static final int viewRes09 = 0x7f090014;

	public static final int viewRes10 = 0x7f090013;

	public static final int viewRes11 = 0x7f090012;

	public static final int viewRes12 = 0x7f090011;

	public static final int viewRes13 = 0x7f090015;

	public static final int viewRes14 = 0x7f090016;

	public static final int viewRes15 = 0x7f090029;

	public static final int viewRes16 = 0x7f09002a;

	public static final int viewRes17 = 0x7f090021;

	public static final int viewRes18 = 0x7f090017;

	public static final int viewRes19 = 0x7f090018;

	public static final int viewRes20 = 0x7f09001b;

	public static final int viewRes21 = 0x7f09001c;

	public static final int viewRes22 = 0x7f090019;

	public static final int viewRes23 = 0x7f09001a;

	public static final int viewRes24 = 0x7f09001d;

	public static final int viewRes25 = 0x7f09001e;

	public static final int viewRes26 = 0x7f09001f;

	public static final int viewRes27 = 0x7f090023;

	public static final int viewRes28 = 0x7f090024;

	public static final int viewRes29 = 0x7f090025;

	public static final int viewRes30 = 0x7f090026;

	public static final int viewRes31 = 0x7f090022;

	public static final int viewRes32 = 0x7f090009;

	/**
	 * viewRes33 to viewRes36 and viewRes38 to viewRes42 between them cover 0x7f090000 to
	 * 0x7f090008.
	 */
	public static final int viewRes33 = 0x7f090000;

	public static final int viewRes34 = 0x7f090002;

	public static final int viewRes35 = 0x7f090003;

	public static final int viewRes36 = 0x7f090001;

	public static final int viewRes38 = 0x7f090008;

	public static final int viewRes39 = 0x7f090004;

	public static final int viewRes40 = 0x7f090006;

	public static final int viewRes41 = 0x7f090007;

	public static final int viewRes42 = 0x7f090005;

	/**
	 * viewRes43 and viewRes44 hold 0x7f090027 and 0x7f090028, just below viewRes15 and viewRes16
	 * at the top.
	 */
	public static final int viewRes43 = 0x7f090027;

	public static final int viewRes44 = 0x7f090028;

}
