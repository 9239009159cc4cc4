package de.calvanix.app.learn.language.locale;

/**
 * Languages the lessons are given in; LanguageLocales maps them to codes and locales.
 */
public enum Language {
	/**
	 * Reordering or inserting constants changes their ordinal() values.
	 */
	RU, EN, DE, FR, ES, IT, ZH
}
