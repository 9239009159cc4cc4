package de.calvanix.app.learn.language;

import android.net.Uri;

/**
 * Address of the full version's lesson provider. This app registers no provider under it; only
 * an installed full version answers it.
 */
public final class LessonProvider {

	public static final Uri CONTENT_URI = Uri.parse("content://de.calvanix.app.learn.language.full.provider/lessons");

	/**
	 * The class cannot be instantiated; it only holds the URI constant.
	 */
	private LessonProvider() {
	}
}
