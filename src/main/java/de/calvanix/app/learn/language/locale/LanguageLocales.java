/*
 * Maps the Language enum to three forms (a locale tag string, a java.util.Locale and a two-letter
 * code) and parses a two-letter code back. Each method is a static lookup with a default. An
 * unmatched value keeps the initial empty string or Locale.US, and fromCode falls back to EN. So
 * for every case listed, toLanguageCode followed by fromCode returns the same constant.
 */
package de.calvanix.app.learn.language.locale;

import java.util.Locale;

public final class LanguageLocales {
	/**
	 * Used for Spanish in place of a country code: ES gives the tag "es_SPA", and toLocale builds
	 * its Locale from this value alone.
	 */
	private static final String SPA_CODE = "SPA";
	private static final String GERMAN_CODE = "de";
	private static final String RUSSIAN_CODE = "ru";
	private static final String ENGLISH_CODE = "en";
	private static final String FRENCH_CODE = "fr";
	private static final String ITALIAN_CODE = "it";
	private static final String SPANISH_CODE = "es";
	private static final String CHINESE_CODE = "zh";

	private LanguageLocales() {

	}

	public static String toLocaleTag(final Language language) {
		String tag = "";

		// A null language throws NullPointerException at the switch; a constant not listed returns
		// an empty tag.
		switch (language) {
		case RU:
			tag = "ru_RU";
			break;
		case EN:
			tag = "en_US";
			break;
		case DE:
			tag = "de_DE";
			break;
		case FR:
			tag = "fr_FR";
			break;
		case ES:
			tag = "es_" + SPA_CODE;
			break;
		case IT:
			tag = "it_IT";
			break;
		case ZH:
			tag = "zh_CN";
		}

		return tag;
	}

	/**
	 * Matching is exact and case-sensitive: "de" gives DE, but "DE", "de_DE", null or any unknown
	 * code give EN.
	 */
	public static Language fromCode(final String code) {
		Language language = Language.EN;

		if (RUSSIAN_CODE.equals(code)) {
			language = Language.RU;
		} else if (GERMAN_CODE.equals(code)) {
			language = Language.DE;
		} else if (FRENCH_CODE.equals(code)) {
			language = Language.FR;
		} else if (SPANISH_CODE.equals(code)) {
			language = Language.ES;
		} else if (ITALIAN_CODE.equals(code)) {
			language = Language.IT;
		} else if (CHINESE_CODE.equals(code)) {
			language = Language.ZH;
		}

		return language;
	}

	public static Locale toLocale(final Language language) {
		Locale locale = Locale.US;

		switch (language) {
		case RU:
			// Upper-casing under a fixed locale makes the country "RU" independent of the device's
			// default casing rules, giving ru_RU.
			locale = new Locale(RUSSIAN_CODE, RUSSIAN_CODE.toUpperCase(Locale.GERMANY));
			break;
		case EN:
			locale = Locale.US;
			break;
		case DE:
			locale = Locale.GERMANY;
			break;
		case FR:
			locale = Locale.FRANCE;
			break;
		case ES:
			locale = new Locale(SPA_CODE);
			break;
		case IT:
			locale = Locale.ITALY;
			break;
		case ZH:
			locale = Locale.CHINA;
		}

		return locale;
	}

	public static String toLanguageCode(Language language) {
		String code = "";

		// Each case returns the constant that fromCode compares against, except EN, which fromCode
		// reaches only through its default.
		switch (language) {
		case RU:
			code = RUSSIAN_CODE;
			break;
		case EN:
			code = ENGLISH_CODE;
			break;
		case DE:
			code = GERMAN_CODE;
			break;
		case FR:
			code = FRENCH_CODE;
			break;
		case ES:
			code = SPANISH_CODE;
			break;
		case IT:
			code = ITALIAN_CODE;
			break;
		case ZH:
			code = CHINESE_CODE;
		}

		return code;
	}

}
