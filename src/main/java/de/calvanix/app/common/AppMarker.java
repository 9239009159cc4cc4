package de.calvanix.app.common;

/**
 * Marker interface.
 */
interface AppMarker {
}
