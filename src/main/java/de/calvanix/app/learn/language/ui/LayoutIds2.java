/*
 * Holds nine int constants using each value from 0x7f0c0000 to 0x7f0c0008 once, not in name order:
 * layoutRes6 holds 0x7f0c0001 and layoutRes5 0x7f0c0003.
 */
package de.calvanix.app.learn.language.ui;

public final class LayoutIds2 {

	public static final int layoutRes1 = 0x7f0c0000;

	public static final int layoutRes2 = 0x7f0c0002;

	public static final int layoutRes3 = 0x7f0c0004;

	public static final int layoutRes4 = 0x7f0c0005;

	public static final int layoutRes5 = 0x7f0c0003;

	public static final int layoutRes6 = 0x7f0c0001;

	public static final int layoutRes7 = 0x7f0c0006;

	public static final int layoutRes8 = 0x7f0c0007;

	public static final int layoutRes9 = 0x7f0c0008;

}
