/*
 * Declares a final class with no fields or methods of its own.
 */
package de.calvanix.app.resources.ids;

public final class ResourceHolder {
}
