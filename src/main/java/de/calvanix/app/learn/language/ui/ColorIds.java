/*
 * Holds five int constants with consecutive values, colorRes01 at 2131623936 up to colorRes05 at
 * 2131623940.
 */
package de.calvanix.app.learn.language.ui;

public final class ColorIds {

    public static final int colorRes01 = 2131623936;

    public static final int colorRes02 = 2131623937;

    public static final int colorRes03 = 2131623938;

    public static final int colorRes04 = 2131623939;

    public static final int colorRes05 = 2131623940;

}
