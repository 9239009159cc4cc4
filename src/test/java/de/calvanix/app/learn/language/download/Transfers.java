package de.calvanix.app.learn.language.download;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Helpers of the transfer tests: zips, the app's storage, waiting for a task, what is played. */
final class Transfers {

	/**
	 * Only static helpers; no instances.
	 */
	private Transfers() {
	}

	/** @return A zip of the given entries, given as name, content (text or bytes), name, content... */
	static byte[] zip(final Object... entries) throws IOException {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The stream is closed before toByteArray, because closing writes the zip's central
		// directory; the bytes read before it would be no readable zip.
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			// Arguments go in name and content pairs. An odd count fails on the missing last
			// content, and content that is neither a String nor a byte[] fails on the cast.
			for (int i = 0; i < entries.length; i += 2) {
				out.putNextEntry(new ZipEntry((String) entries[i]));
				out.write(entries[i + 1] instanceof byte[] ? (byte[]) entries[i + 1] : ((String) entries[i + 1]).getBytes(StandardCharsets.UTF_8));
			}
		}
		return bytes.toByteArray();
	}

	/** @return A file below the app's folder on the external storage */
	static File stored(final String path) {
		// A fixed path below the storage root, in the folder named after the app's package.
		return new File(Environment.getExternalStorageDirectory(), "Android/data/de.calvanix.app.learn.language/" + path);
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	static void await(final BooleanSupplier done) throws InterruptedException {
		// 200 rounds of 50 ms give the ten seconds at most, not counting the time the condition
		// and the looper take.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// A last run and check after the loop, so a condition met in the final round still passes
		// and a real timeout fails with "timed out".
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Lets media players accept any file; the text of each file they are given goes to the list. */
	static void recordPlayed(final List<String> played) {
		// Each file gets its own key, "fd1", "fd2" and so on, because the list grows by one before
		// the key is made. A read error is recorded as the exception's text.
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			try {
				final InputStream in = new FileInputStream(fd);
				played.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			} catch (final IOException e) {
				played.add(e.toString());
			}
			return "fd" + played.size();
		});
		// Every source counts as a 1000 ms clip with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}
}
