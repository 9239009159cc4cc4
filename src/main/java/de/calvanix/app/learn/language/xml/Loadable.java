package de.calvanix.app.learn.language.xml;

/**
 * This is an empty marker interface with no members.
 */
interface Loadable {
}
