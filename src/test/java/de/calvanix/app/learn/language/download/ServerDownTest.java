/*
 * Checks that, when no server answers, a read-aloud started on the podcast screen for lesson 1 of
 * "de_en" stores no file, shows an error toast and stops the recorder animation. The test mounts
 * the emulated storage, builds the podcast screen with its intent extras, starts the read-aloud
 * and then waits through Transfers.await for the progress dialog to close before checking the
 * result.
 */
package de.calvanix.app.learn.language.download;

import static de.calvanix.app.learn.language.download.Transfers.await;
import static de.calvanix.app.learn.language.download.Transfers.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.widget.ImageView;

import de.calvanix.app.learn.language.ui.PodcastActivity;
import de.calvanix.app.learn.language.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A download while no server answers: here no stand-in server runs. */
@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {

	@Test
	public void failedProbeMeansNoDownloadAnErrorAndTheScreenReleased() throws Exception {
		// Mounts the emulated external storage, so stored(...) below resolves under a mounted
		// storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), PodcastActivity.class)
				.putExtra("language_pair", "de_en").putExtra("lesson", 1);
		final PodcastActivity activity = Robolectric.buildActivity(PodcastActivity.class, intent).setup().get();

		// The call is made directly with a null view instead of a click, and the animation must
		// already be running when it returns, before any looper work has run.
		activity.doReadAloud(null);
		final AnimationDrawable animation = (AnimationDrawable) ((ImageView) activity.findViewById(R.id.recorder_animation)).getDrawable();
		assertTrue(animation.isRunning());
		// The latest dialog is taken to be the download's progress dialog. await idles the main
		// looper up to 200 times with 50 ms sleeps, about ten seconds in all, and fails with
		// "timed out" if the dialog is still showing.
		final Dialog progress = ShadowDialog.getLatestDialog();
		await(() -> !progress.isShowing());

		// podcast/0.mp3 under the app's folder must be absent, so a failed probe leaves no file
		// behind.
		assertFalse(stored("podcast/0.mp3").exists());
		assertEquals("The download failed.", ShadowToast.getTextOfLatestToast());
		assertFalse(animation.isRunning());
	}
}
