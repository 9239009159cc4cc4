/*
 * Checks the lesson selector for two language pairs. It can be started for a result from a lesson
 * screen, or started through Navigator.openLessons. setUp creates the marker file for lesson 1 of
 * "de_en" and builds the lesson screen each test starts from. The list test stores a small PNG at
 * lesson 2's first card path and expects one thumbnail on that row, with three lessons listed for
 * "de_en" and two for "ru_en". The pick test follows request code 1111 back to the lesson screen,
 * which opens the picked lesson, and checks that a pick from the other start opens the lesson
 * directly.
 */
package de.calvanix.app.learn.language.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import de.calvanix.app.learn.language.download.Storage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The lesson selector, started for a result from a lesson's "lessons" entry or from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonsActivityTest {

	/** A lesson screen to start the selector from, lesson 1 of "de_en" with its files present. */
	private LessonActivity lesson;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The marker file counts as lesson 1's downloaded files, so the lesson screen built below
		// starts with them present.
		final File marker = new File(Environment.getExternalStorageDirectory(), "Android/data/de.calvanix.app.learn.language/de_en/lesson1.txt");
		marker.getParentFile().mkdirs();
		marker.createNewFile();
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonActivity.class);
		lesson = Robolectric.buildActivity(LessonActivity.class, intent.putExtra("language_pair", "de_en").putExtra("lesson", 1)).setup().get();
	}

	@Test
	public void listsTheShippedLessonsOfAPairWithThumbnails() throws Exception {
		// The first card picture of lesson 2 is stored.
		final File picture = new File(Storage.lessonFilePath(Storage.DIR_CARD, "de_en", 2, 0));
		picture.getParentFile().mkdirs();
		final FileOutputStream out = new FileOutputStream(picture);
		// A 4 by 4 PNG is enough for the row to find a picture. Lesson 2 has only its first card's
		// picture stored, so only thumbnail1 shows and thumbnail2 stays GONE.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		final ListView list = startSelector(openLessons("de_en")).getListView();
		// Rows are counted from zero, so position 1 is lesson 2 of the three "de_en" lessons.
		assertEquals(3, list.getAdapter().getCount());
		final View row = list.getAdapter().getView(1, null, list);
		assertEquals("2", text(row, R.id.lessons_item_number));
		assertEquals("Zahlen", text(row, R.id.lessons_item_name_native));
		assertEquals("Numbers", text(row, R.id.lessons_item_name_foreign));
		assertEquals(View.VISIBLE, row.findViewById(R.id.listentry_thumbnail1).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.listentry_thumbnail2).getVisibility());
		// Lesson 1 has no stored picture, so its first thumbnail is GONE.
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.listentry_thumbnail1).getVisibility());

		assertEquals(2, startSelector(openLessons("ru_en")).getListAdapter().getCount());
	}

	@Test
	public void aPickAnswersTheCallerOrOpensTheLesson() {
		// For request 1111 the pick goes back to the caller, here the lesson screen's "lessons"
		// entry, which opens the lesson.
		final RoboMenu menu = new RoboMenu(lesson);
		lesson.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		// reselect is the lesson screen's "lessons" entry, which starts the selector for a result
		// with request code 1111.
		lesson.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.reselect));
		final ShadowActivity.IntentForResult request = shadowOf(lesson).getNextStartedActivityForResult();
		assertEquals(1111, request.requestCode);
		final LessonsActivity selector = startSelector(request.intent);
		// Position 2 is lesson 3: the selector returns the lesson number counted from one in the
		// "lesson" extra and finishes.
		selector.getListView().performItemClick(null, 2, 2);
		assertTrue(selector.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
		assertEquals(3, shadowOf(selector).getResultIntent().getIntExtra("lesson", -1));
		// The two activities are built separately, so the selector's result is handed back to the
		// lesson screen by hand.
		shadowOf(lesson).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
		assertOpens(shadowOf(lesson).getNextStartedActivity(), "de_en", 3);

		// Started from the main screen, the pick opens the lesson itself.
		final LessonsActivity fromMain = startSelector(openLessons("ru_en"));
		// Position 1 gives lesson 2 of "ru_en", opened by the selector itself.
		fromMain.getListView().performItemClick(null, 1, 1);
		assertTrue(fromMain.isFinishing());
		assertOpens(shadowOf(fromMain).getNextStartedActivity(), "ru_en", 2);
	}

	/** Opens the selector for a pair as the main screen does, and returns its start. */
	private Intent openLessons(final String pair) {
		// The lesson screen serves as the context. The recorded intent is returned without being
		// started, so startSelector can build the selector from it.
		Navigator.openLessons(lesson, pair, false);
		return shadowOf(lesson).getNextStartedActivity();
	}

	private static LessonsActivity startSelector(final Intent intent) {
		return Robolectric.buildActivity(LessonsActivity.class, intent).setup().get();
	}

	private static String text(final View row, final int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Checks that the intent opens LessonActivity for the given pair and lesson number, counted
	 * from one.
	 */
	private static void assertOpens(final Intent intent, final String pair, final int number) {
		assertEquals(LessonActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(pair, intent.getStringExtra("language_pair"));
		assertEquals(number, intent.getIntExtra("lesson", -1));
	}

}
