/*
 * Declares no members, so implementing it adds no methods or constants.
 */
package de.calvanix.app.learn.language.ui;

interface UiMarker {
}
