/*
 * Checks, under Robolectric with the test application as context, that LessonParser reads a lesson
 * bundled for a language pair and tells which lessons exist, and that TravelGuideLoader reads a
 * pair's travel guide. The expected values fix the content of de_en lesson 1 and of the ru_en
 * guide, so changing those files means changing these tests.
 */
package de.calvanix.app.learn.language.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import de.calvanix.app.learn.language.adapter.GuideCard;
import de.calvanix.app.learn.language.model.Lesson;
import de.calvanix.app.learn.language.model.LessonText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LessonParserTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void readsAShippedLessonWithAllItsCards() throws Exception {
		// loadLesson takes the number before the pair, while hasLesson takes the pair first. The
		// asserts below show that the pair is written as native_foreign.
		final Lesson lesson = LessonParser.loadLesson(context, 1, "de_en");
		assertEquals(1, lesson.getNumber());
		assertEquals("de", lesson.getNativeLanguage());
		assertEquals("en", lesson.getForeignLanguage());
		assertEquals("Begrüßung", lesson.getNativeTitle());
		assertEquals("Greetings", lesson.getForeignTitle());
		assertEquals(3, lesson.getItems().size());
		// getItems holds a wider type, and the cast expects the second of the lesson's three items
		// to be a text card.
		final LessonText card = (LessonText) lesson.getItems().get(1);
		assertEquals("Guten Morgen", card.getSourceText());
		assertEquals("good morning", card.getTargetText());
		assertEquals("good MOR-ning", card.getPronunciation());
		assertEquals("Guten Morgen, Herr Smith.", card.getExample());
		assertEquals("Good morning, Mr Smith.", card.getExampleTranslation());
		assertEquals("Sag guten Morgen.", card.getHint());
		assertEquals("Good morning.", card.getAnswer());
	}

	@Test
	public void findsOnlyLessonsThatExist() throws Exception {
		// Lesson 3 of de_en exists and lesson 4 does not. An unknown pair gives false rather than
		// an exception.
		assertTrue(LessonParser.hasLesson(context, "de_en", 3));
		assertFalse(LessonParser.hasLesson(context, "de_en", 4));
		assertFalse(LessonParser.hasLesson(context, "xx_yy", 1));
		// Loading a lesson that does not exist is expected to give a lesson with no items, not to
		// throw.
		assertEquals(0, LessonParser.loadLesson(context, 4, "de_en").getItems().size());
	}

	@Test
	public void readsTheTravelGuideOfAPair() throws Exception {
		// The guide comes back as a raw List, so its items are cast to GuideCard below.
		final List guide = TravelGuideLoader.loadGuide(context, "ru_en");
		assertEquals(3, guide.size());
		final GuideCard card = (GuideCard) guide.get(1);
		// The id is a plain key, while the native and foreign names hold the phrase in each
		// language.
		assertEquals("station", card.getId());
		assertEquals("Где вокзал?", card.getNativeName());
		assertEquals("Where is the station?", card.getForeignName());
		// An unknown pair gives an empty list, not null.
		assertTrue(TravelGuideLoader.loadGuide(context, "xx_yy").isEmpty());
	}
}
