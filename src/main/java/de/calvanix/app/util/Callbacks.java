package de.calvanix.app.util;

/**
 * Marker interface.
 */
interface Callbacks {
	// basically just a marker...	
}
