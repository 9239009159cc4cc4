/*
 * Binds 36 names to fixed int values for use elsewhere, with no methods or state. As compile-time
 * constants they are copied into the calling classes when those are compiled, so editing a value
 * here needs those classes rebuilt.
 */
package de.calvanix.app.resources.ids;

/**
 * DimenIds holds the ids of the dimension resources used in the application.
 */
public final class DimenIds {

	public static final int DIMEN_01 = 2131230722;
	/**
	 * DIMEN_02 is the one value outside the run that the other fields fill: 2131230765 sits 11
	 * above that run's top, 2131230754.
	 */
	public static final int DIMEN_02 = 2131230765;
	public static final int DIMEN_03 = 2131230729;
	public static final int DIMEN_04 = 2131230742;
	public static final int DIMEN_05 = 2131230740;
	public static final int DIMEN_06 = 2131230738;
	public static final int DIMEN_07 = 2131230737;
	public static final int DIMEN_08 = 2131230736;
	public static final int DIMEN_09 = 2131230731;
	public static final int DIMEN_10 = 2131230735;
	public static final int DIMEN_11 = 2131230733;
	public static final int DIMEN_12 = 2131230734;
	public static final int DIMEN_13 = 2131230732;
	public static final int DIMEN_14 = 2131230746;
	public static final int DIMEN_15 = 2131230745;
	public static final int DIMEN_16 = 2131230730;
	public static final int DIMEN_17 = 2131230744;
	public static final int DIMEN_18 = 2131230743;
	public static final int DIMEN_19 = 2131230727;
	public static final int DIMEN_20 = 2131230728;
	public static final int DIMEN_21 = 2131230726;
	public static final int DIMEN_22 = 2131230747;
	public static final int DIMEN_23 = 2131230749;
	public static final int DIMEN_24 = 2131230748;
	public static final int DIMEN_25 = 2131230750;
	public static final int DIMEN_26 = 2131230741;
	public static final int DIMEN_27 = 2131230739;
	public static final int DIMEN_28 = 2131230753;
	public static final int DIMEN_29 = 2131230751;
	public static final int DIMEN_30 = 2131230752;
	public static final int DIMEN_31 = 2131230725;
	public static final int DIMEN_32 = 2131230724;
	public static final int DIMEN_33 = 2131230723;
	public static final int DIMEN_34 = 2131230721;
	/**
	 * The other 35 values cover 2131230720 to 2131230754, each exactly once, in no name order.
	 * DIMEN_35 holds the lowest of them and DIMEN_36 the highest.
	 */
	public static final int DIMEN_35 = 2131230720;
	public static final int DIMEN_36 = 2131230754;
}
