/*
 * Tests the travel guide screen for de_en, with an empty travelguide.txt on storage and AsyncTasks
 * collected instead of run. It lists three rows with the native phrase in row 1, checks that
 * tapping that row speaks the English phrase, and checks that no download was submitted.
 */
package de.calvanix.app.learn.language.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;

import de.calvanix.app.learn.language.download.Storage;

/** The travel guide lists the pair's phrases and speaks the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class TravelGuideActivityTest {

	/**
	 * Receives every AsyncTask submitted while the executor is overridden, so downloads can be
	 * counted without running. The executor is reset in tearDown.
	 */
	private final List<Runnable> downloads = new ArrayList<Runnable>();

	private String guide;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		guide = Storage.prepareBaseDir() + "de_en/";
		new File(guide).mkdirs();
		ShadowPausedAsyncTask.overrideExecutor(downloads::add);
	}

	@After
	public void tearDown() {
		ShadowPausedAsyncTask.overrideExecutor(null);
	}

	/** Opens the guide as the main screen's travel-guide button does, with the engine ready, and lists its rows. */
	private ListView open() {
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		final TravelGuideActivity activity = Robolectric.buildActivity(TravelGuideActivity.class,
				new Intent().putExtra("language_pair", "de_en")).setup().get();
		activity.onInit(TextToSpeech.SUCCESS);
		// populateItems creates the row views, so getChildCount and getChildAt return real rows.
		shadowOf(activity.getListView()).populateItems();
		return activity.getListView();
	}

	@Test
	public void listsThePhrasesAndSpeaksTheTappedOne() throws Exception {
		new File(guide + "travelguide.txt").createNewFile();
		final ListView list = open();
		// Row 1 holds "Wo ist der Bahnhof?", and tapping it speaks "Where is the station?".
		assertEquals(3, list.getChildCount());
		assertEquals("Wo ist der Bahnhof?", ((TextView) list.getChildAt(1).findViewById(R.id.lessons_item_name_native)).getText().toString());
		shadowOf(list).performItemClick(1);
		assertEquals("Where is the station?", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
		// With travelguide.txt already present, opening the guide submits no download.
		assertEquals(0, downloads.size());
	}
}
