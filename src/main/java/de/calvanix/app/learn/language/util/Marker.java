/*
 * Declares an empty, package-private interface that defines no members at all.
 */
package de.calvanix.app.learn.language.util;

interface Marker {
}
