package de.calvanix.app.learn.language.download;

import static de.calvanix.app.learn.language.download.Transfers.await;
import static de.calvanix.app.learn.language.download.Transfers.recordPlayed;
import static de.calvanix.app.learn.language.download.Transfers.stored;
import static de.calvanix.app.learn.language.download.Transfers.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import de.calvanix.app.learn.language.speech.QueuedSpeechController;
import de.calvanix.app.learn.language.ui.LessonActivity;
import de.calvanix.app.learn.language.ui.PodcastActivity;
import de.calvanix.app.learn.language.ui.R;
import de.calvanix.app.learn.language.ui.TravelGuideActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInServer;

/**
 * The content downloads, each started where the app starts it, against the stand-in server. The
 * JDK's TLS server does not start beside Robolectric's Conscrypt provider, hence its mode OFF.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTaskTest {

	private static final String FILES = "https://files.example/apps_data/learn_language/de_en/";
	private static final String TTS = "http://translate.google.com/translate_tts?ie=utf-8&tl=";

	private static StandInServer server;

	private final List<String> played = new ArrayList<>();

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandInServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		recordPlayed(played);
	}

	@Test
	public void openingLessonWithoutAudioDownloadsAndExtractsItsUpdateThenRefreshes() throws Exception {
		final ByteArrayOutputStream picture = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
		server.put(FILES + "update1", zip("lesson1.txt", "1", "card_1_1.png", picture.toByteArray(), "sound_1_1.mp3", "hello"), true);

		final LessonActivity activity = open(LessonActivity.class);
		await(() -> !progress().isShowing());

		assertTrue(stored("de_en/lesson1.txt").exists());
		assertEquals("hello", read("de_en/sound_1_1.mp3"));
		assertEquals("Loading audio files: 100 %", shadowOf(progress()).getMessage());
		// The picture was not there when the first card was shown.
		assertNotNull(((ImageView) activity.findViewById(R.id.card_image)).getDrawable());
	}

	@Test
	public void openingTravelGuideWithoutAudioDownloadsItAndTappedPhrasePlaysItsFile() throws Exception {
		server.put(FILES + "travelguide", zip("travelguide.txt", "", "travelguide_station.mp3", "station"), true);

		final TravelGuideActivity activity = open(TravelGuideActivity.class);
		await(() -> !progress().isShowing());
		assertTrue(stored("de_en/travelguide.txt").exists());

		final ListView list = activity.getListView();
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(List.of("station"), played);
	}

	@Test
	public void podcastSpeechIsFetchedOneFilePerPhraseInOrderThenPlayed() throws Exception {
		server.put(TTS + "de&q=Guten+Tag", "Tag".getBytes(StandardCharsets.UTF_8), true);
		server.put(TTS + "en&q=Good+day", "day".getBytes(StandardCharsets.UTF_8), true);
		stored("podcast").mkdirs();
		Files.write(stored("podcast/1.mp3").toPath(), new byte[] {1});

		final QueuedSpeechController speech = new QueuedSpeechController();
		speech.initialize(open(PodcastActivity.class), "de", "en");
		speech.speakPrimary("Guten Tag");
		speech.addSilence(1);
		speech.speakSecondary("Good day");
		speech.start();
		await(() -> !progress().isShowing());

		assertEquals("Tag", read("podcast/0.mp3"));
		assertFalse(stored("podcast/1.mp3").exists());
		assertEquals("day", read("podcast/2.mp3"));
		assertEquals("Loading audio files: 100 %", shadowOf(progress()).getMessage());
		assertEquals(List.of("Tag"), played);
	}

	/** Opens a screen on lesson 1 of German in English. */
	private static <T extends Activity> T open(final Class<T> screen) {
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("language_pair", "de_en").putExtra("lesson", 1);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static ProgressDialog progress() {
		return (ProgressDialog) ShadowDialog.getLatestDialog();
	}

	private static String read(final String path) throws Exception {
		return new String(Files.readAllBytes(stored(path).toPath()), StandardCharsets.UTF_8);
	}
}
