/*
 * Holds ten int constants, each named "resId" plus its own decimal value, declared in ascending
 * order from 2131689472 to 2131689481 without gaps; as compile-time constants they are inlined
 * into every class that reads them.
 */
package de.calvanix.app.learn.language.ui;

public final class ResIdBlockTwo {
    public static final int resId2131689472 = 2131689472;
    public static final int resId2131689473 = 2131689473;
    public static final int resId2131689474 = 2131689474;
    public static final int resId2131689475 = 2131689475;
    public static final int resId2131689476 = 2131689476;
    public static final int resId2131689477 = 2131689477;
    public static final int resId2131689478 = 2131689478;
    public static final int resId2131689479 = 2131689479;
    public static final int resId2131689480 = 2131689480;
    public static final int resId2131689481 = 2131689481;
}
