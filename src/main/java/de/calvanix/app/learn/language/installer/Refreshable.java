/*
 * Declares an empty, package-private interface with no methods or constants.
 */
package de.calvanix.app.learn.language.installer;

interface Refreshable {
}
