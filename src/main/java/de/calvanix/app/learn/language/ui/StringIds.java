/*
 * Holds sixteen int constants whose values are 0x7f0d0000 through 0x7f0d000f, each used once;
 * stringRes09 holds the lowest and stringRes15 the highest.
 */
package de.calvanix.app.learn.language.ui;

public final class StringIds {

	public static final int stringRes01 = 0x7f0d0001;

	public static final int stringRes02 = 0x7f0d0002;

	public static final int stringRes03 = 0x7f0d0006;

	public static final int stringRes04 = 0x7f0d0004;

	public static final int stringRes05 = 0x7f0d0005;

	public static final int stringRes06 = 0x7f0d0003;

	public static final int stringRes07 = 0x7f0d0007;

	public static final int stringRes08 = 0x7f0d0008;

	public static final int stringRes09 = 0x7f0d0000;

	public static final int stringRes10 = 0x7f0d0009;

	public static final int stringRes11 = 0x7f0d000a;

	public static final int stringRes12 = 0x7f0d000b;

	/**
	 * stringRes13 and stringRes14 run against their values, 0x7f0d000d then 0x7f0d000c, as
	 * stringRes15 and stringRes16 do with 0x7f0d000f and 0x7f0d000e.
	 */
	public static final int stringRes13 = 0x7f0d000d;

	public static final int stringRes14 = 0x7f0d000c;

	public static final int stringRes15 = 0x7f0d000f;

	public static final int stringRes16 = 0x7f0d000e;

}
