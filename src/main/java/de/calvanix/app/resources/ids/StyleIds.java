package de.calvanix.app.resources.ids;

/**
 * StyleIds holds the ids of the style resources used in the application.
 */
public final class StyleIds {

	/**
	 * Sole constant of this final class.
	 */
	public static final int STYLE_01 = 2131427328;

}
