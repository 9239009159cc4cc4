/*
 * Holds one compile-time boolean constant, which is set to false.
 */
package de.calvanix.app.learn.language.ui;

public final class DebugFlags {
	
	public static final boolean DEBUG = false;
}
