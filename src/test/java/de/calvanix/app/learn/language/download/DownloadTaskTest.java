/*
 * Opens the lesson, travel guide and podcast screens under Robolectric and checks that each
 * fetches its missing content from the server, writes it into storage and then uses it. Each test
 * registers the server's responses by URL before the screen starts. The helpers from Transfers are
 * shared: zip builds archive bodies, stored maps a relative path into storage, await takes the
 * condition a test waits on, and recordPlayed makes each playback append the played file's
 * contents to played. The latest dialog is the download's progress dialog, and its closing marks
 * the end of a download.
 */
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
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.StandInServer;

/**
 * The content downloads, each started where the app starts it, against the stand-in server. The
 * JDK's TLS server does not start beside Robolectric's Conscrypt provider, hence its mode OFF.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTaskTest {

	/**
	 * Base URL of the de_en content; the update and travel guide archives are registered under it.
	 */
	private static final String FILES = "https://files.example/apps_data/learn_language/de_en/";
	/**
	 * Speech URL prefix; the language code and the q parameter, with spaces as +, are appended per
	 * phrase.
	 */
	private static final String TTS = "http://translate.google.com/translate_tts?ie=utf-8&tl=";

	/**
	 * One server for the whole class, started before the first test and stopped after the last.
	 */
	private static StandInServer server;

	/**
	 * Fresh for each test and handed to recordPlayed in mountStorage.
	 */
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
		// A real 4 by 4 PNG, so the card image can be decoded.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
		server.put(FILES + "update1", zip("lesson1.txt", "1", "card_1_1.png", picture.toByteArray(), "sound_1_1.mp3", "hello"), true);

		final LessonActivity activity = open(LessonActivity.class);
		await(() -> !progress().isShowing());

		assertTrue(stored("de_en/lesson1.txt").exists());
		// Files are extracted with their contents unchanged.
		assertEquals("hello", read("de_en/sound_1_1.mp3"));
		assertEquals("Loading audio files: 100 %", shadowOf(progress()).getMessage());
		// The picture was not there when the first card was shown.
		assertNotNull(((ImageView) activity.findViewById(R.id.card_image)).getDrawable());
	}

	@Test
	public void openingTravelGuideWithoutAudioDownloadsItAndTappedPhrasePlaysItsFile() throws Exception {
		// The travel guide text is empty; the archive brings the audio for the station phrase.
		server.put(FILES + "travelguide", zip("travelguide.txt", "", "travelguide_station.mp3", "station"), true);

		final TravelGuideActivity activity = open(TravelGuideActivity.class);
		await(() -> !progress().isShowing());
		assertTrue(stored("de_en/travelguide.txt").exists());

		final ListView list = activity.getListView();
		// Clicking item 1 plays travelguide_station.mp3, recorded by its contents "station".
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(List.of("station"), played);
	}

	@Test
	public void podcastSpeechIsFetchedOneFilePerPhraseInOrderThenPlayed() throws Exception {
		// One response per phrase: "Guten Tag" in de and "Good day" in en.
		server.put(TTS + "de&q=Guten+Tag", "Tag".getBytes(StandardCharsets.UTF_8), true);
		server.put(TTS + "en&q=Good+day", "day".getBytes(StandardCharsets.UTF_8), true);
		stored("podcast").mkdirs();
		// A file left in slot 1, which the silence entry takes, so the fetch must remove it.
		Files.write(stored("podcast/1.mp3").toPath(), new byte[] {1});

		// A music entry plays an asset; the app's own are compressed, so one is added stored, as a real mp3 would be.
		final PodcastActivity podcast = open(PodcastActivity.class);
		final byte[] jingle = "jingle".getBytes(StandardCharsets.UTF_8);
		final ZipEntry entry = new ZipEntry("assets/jingle.mp3");
		final CRC32 crc = new CRC32();
		crc.update(jingle);
		// A STORED zip entry needs its size and CRC set before it is written.
		entry.setMethod(ZipEntry.STORED);
		entry.setSize(jingle.length);
		entry.setCrc(crc.getValue());
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(stored("music.apk")))) {
			out.putNextEntry(entry);
			out.write(jingle);
		}
		// addAssetPath is reached by reflection, which makes jingle.mp3 readable as an asset of
		// the podcast screen.
		ReflectionHelpers.callInstanceMethod(podcast.getAssets(), "addAssetPath", ClassParameter.from(String.class, stored("music.apk").getPath()));
		final QueuedSpeechController speech = new QueuedSpeechController();
		// The primary language is de and the secondary en, matching the speech URLs above.
		speech.initialize(podcast, "de", "en");
		// The player fails as a device's does when it is used in a state that does not allow the call.
		shadowOf((MediaPlayer) ReflectionHelpers.getField(speech, "mediaPlayer")).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		// The queue holds four entries at positions 0 to 3: speech, silence, speech, music.
		speech.speakPrimary("Guten Tag");
		speech.addSilence(1);
		speech.speakSecondary("Good day");
		speech.speakPrimary("#music# jingle.mp3");
		final List<String> finished = new ArrayList<>();
		speech.setFinishListener(() -> finished.add("done"));
		speech.start();
		await(() -> !progress().isShowing());

		assertEquals("Tag", read("podcast/0.mp3"));
		// Speech files are named by queue position; the silence makes none and the old file in its
		// slot is gone.
		assertFalse(stored("podcast/1.mp3").exists());
		assertEquals("day", read("podcast/2.mp3"));
		assertEquals("Loading audio files: 100 %", shadowOf(progress()).getMessage());
		// When the download ends, only the first file has started playing.
		assertEquals(List.of("Tag"), played);

		// Each entry plays to its end (a second each), the music after a speech file too, then the queue finishes.
		await(() -> {
			// Each pass moves the main looper on by a second, enough for one file to end and the
			// next to start.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return !finished.isEmpty();
		});
		assertEquals(List.of("Tag", "day"), played.subList(0, 2));
		assertTrue(played.get(2).contains("jingle"));

		// Released, then initialized again, the controller plays with a new player.
		speech.release();
		speech.initialize(podcast, "de", "en");
		speech.speakPrimary("Guten Tag");
		speech.start();
		// Index 3 follows the three earlier plays.
		await(() -> played.size() == 4);
		assertEquals("Tag", played.get(3));
	}

	/** Opens a screen on lesson 1 of German in English. */
	private static <T extends Activity> T open(final Class<T> screen) {
		// Every screen gets the same extras: language pair de_en and lesson 1.
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("language_pair", "de_en").putExtra("lesson", 1);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static ProgressDialog progress() {
		// The cast holds only while the latest dialog is the progress dialog.
		return (ProgressDialog) ShadowDialog.getLatestDialog();
	}

	private static String read(final String path) throws Exception {
		return new String(Files.readAllBytes(stored(path).toPath()), StandardCharsets.UTF_8);
	}
}
