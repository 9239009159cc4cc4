package de.calvanix.app.learn.language.ui;

/**
 * Each constant's value is the same as the id in its name.
 */
public final class DimenIds {
    public static final int dimen_7f050000 = 0x7f050000;
    public static final int dimen_7f050001 = 0x7f050001;
    public static final int dimen_7f050002 = 0x7f050002;
}
