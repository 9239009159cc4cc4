/*
 * Declares an empty package-private interface with no members.
 */
package de.calvanix.app.learn.language.speech;

interface SpeechTag {// NOPMD

}
