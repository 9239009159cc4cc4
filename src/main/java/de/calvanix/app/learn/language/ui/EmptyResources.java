/*
 * Declares a final class with no fields or methods of its own.
 */
package de.calvanix.app.learn.language.ui;

public final class EmptyResources {
}
