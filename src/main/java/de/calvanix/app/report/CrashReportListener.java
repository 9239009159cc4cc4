/*
 * Declares an empty package-private interface with no members.
 */
package de.calvanix.app.report;

interface CrashReportListener {
}
