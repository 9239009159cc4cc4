package de.calvanix.app.geometry;

/**
 * Marker interface.
 */
interface Transformable {
	// basically just a marker...	
}
