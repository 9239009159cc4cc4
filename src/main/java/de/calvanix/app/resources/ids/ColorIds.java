package de.calvanix.app.resources.ids;

/**
 * ColorIds holds the ids of the color resources used in the application.
 */
public final class ColorIds {

	// color -------------------
	public static final int COLOR_01 = 2131165277;
	/**
	 * COLOR_01 at 2131165277 stands apart; COLOR_02 to COLOR_06 fill 2131165184 to 2131165188.
	 */
	public static final int COLOR_02 = 2131165184;
	public static final int COLOR_03 = 2131165187;
	public static final int COLOR_04 = 2131165186;
	public static final int COLOR_05 = 2131165185;
	public static final int COLOR_06 = 2131165188;
}
