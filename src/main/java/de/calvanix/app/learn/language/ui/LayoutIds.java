/*
 * Holds two int constants; layoutRes01 is one above layoutRes02.
 */
package de.calvanix.app.learn.language.ui;

public final class LayoutIds {

	public static final int layoutRes01 = 0x7f0b0001;

	public static final int layoutRes02 = 0x7f0b0000;

}
