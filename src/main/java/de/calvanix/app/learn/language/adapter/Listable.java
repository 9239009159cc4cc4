/*
 * Declares an empty, package-private interface, so implementing it adds no methods.
 */
package de.calvanix.app.learn.language.adapter;

interface Listable {
}
