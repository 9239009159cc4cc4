/*
 * Checks the mapping between two-letter codes, the Language enum and Java locales. Each of seven
 * codes makes a round trip through fromCode and toLanguageCode, and an uppercase code or null
 * falls back to Language.EN. toLocale and toLocaleTag give language and country forms, with
 * Spanish built from "SPA" and tagged "es_SPA".
 */
package de.calvanix.app.learn.language.locale;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class LanguageLocalesTest {

	@Test
	public void mapsCodesToLanguagesAndBack() {
		for (final String code : new String[] { "ru", "en", "de", "fr", "es", "it", "zh" }) {
			assertEquals(code, LanguageLocales.toLanguageCode(LanguageLocales.fromCode(code)));
		}
		// Matching is case-sensitive: "DE" is not recognised and gives the same default as null.
		assertEquals(Language.EN, LanguageLocales.fromCode("DE"));
		assertEquals(Language.EN, LanguageLocales.fromCode(null));
	}

	@Test
	public void givesLocalesAndTags() {
		assertEquals(new Locale("ru", "RU"), LanguageLocales.toLocale(Language.RU));
		assertEquals(Locale.GERMANY, LanguageLocales.toLocale(Language.DE));
		assertEquals(new Locale("SPA"), LanguageLocales.toLocale(Language.ES));
		assertEquals("de_DE", LanguageLocales.toLocaleTag(Language.DE));
		assertEquals("es_SPA", LanguageLocales.toLocaleTag(Language.ES));
		assertEquals("zh_CN", LanguageLocales.toLocaleTag(Language.ZH));
	}
}
