package de.calvanix.app.learn.language.results;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps a result given for a language pair in the preferences.
 */
public final class ResultStore {

	/**
	 * Only static helpers, so no instance is made.
	 */
	private ResultStore() {
	}

	/**
	 * Stores the value under the key "result_<native>_<foreign>".
	 */
	public static void save(final Context context, final Integer value, final String nativeLanguage, final String foreignLanguage) {
		// A null value throws on unboxing. commit() writes at once. Example: native "de" and
		// foreign "en" give the key "result_de_en".
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt("result_" + nativeLanguage + "_" + foreignLanguage, value.intValue()).commit();
	}
}
