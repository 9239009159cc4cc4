/*
 * Calls HttpDownloader.download directly against the server: first a redirect from http to https,
 * then progress reporting with and without a content length. download takes a context, an optional
 * Downloadable that receives progress, a folder under storage, the URL and a file name, and
 * returns true once the file is written. Surveyor records every progress value and whether the
 * download asked for percentages.
 */
package de.calvanix.app.learn.language.download;

import static de.calvanix.app.learn.language.download.Transfers.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import de.calvanix.app.learn.language.ui.LessonUi;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInServer;

/** Transfers of {@link HttpDownloader} against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HttpDownloaderTest {

	private static StandInServer server;

	private final Context context = RuntimeEnvironment.getApplication();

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
	}

	@Test
	public void redirectToAnotherProtocolIsFollowed() throws Exception {
		final byte[] body = {1, 2, 3};
		// The old http URL answers with a redirect to an https URL, where the body is served.
		server.redirect("http://files.example/old/update1", "https://files.example/new/update1");
		server.put("https://files.example/new/update1", body, true);

		// A null Downloadable downloads without reporting progress.
		assertTrue(HttpDownloader.download(context, null, "moved", "http://files.example/old/update1", "update"));
		assertArrayEquals(body, Files.readAllBytes(stored("moved/update").toPath()));
	}

	@Test
	public void progressIsInBytesWithoutLengthAndInPercentWithIt() throws Exception {
		// Over 21 MB, where a percentage counted in int overflowed.
		server.put("https://files.example/big", new byte[22 << 20], true);
		server.put("https://files.example/streamed", new byte[40000], false);
		final Surveyor percent = new Surveyor();
		final Surveyor bytes = new Surveyor();

		assertTrue(HttpDownloader.download(context, percent, "sized", "https://files.example/big", "big"));
		assertTrue(HttpDownloader.download(context, bytes, "sized", "https://files.example/streamed", "streamed"));
		assertTrue(percent.showPercent);
		assertEquals(100, (int) percent.reports.get(percent.reports.size() - 1));
		// Reports must rise strictly: sorting them and dropping repeats must leave the list
		// unchanged.
		assertEquals(percent.reports.stream().sorted().distinct().toList(), percent.reports);
		assertFalse(bytes.showPercent);
		// Without a length, progress is counted in bytes, ending at the full 40000.
		assertEquals(40000, (int) bytes.reports.get(bytes.reports.size() - 1));
	}

	/** Takes the progress a download reports. */
	private static final class Surveyor implements Downloadable {
		private final List<Integer> reports = new ArrayList<>();
		private boolean showPercent;

		@Override
		public void setup(final Activity caller, final LessonUi uiCallbacks) {
		}

		@Override
		public void setShowPercent(final boolean show) {
			showPercent = show;
		}

		@Override
		public void reportProgress(final int progress) {
			reports.add(progress);
		}

		@Override
		public AsyncTask startDownload(final String... params) {
			return null;
		}
	}
}
