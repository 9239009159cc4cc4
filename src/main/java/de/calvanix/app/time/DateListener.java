package de.calvanix.app.time;

/**
 * Marker interface.
 */
interface DateListener {
	// basically just a marker...	
}
