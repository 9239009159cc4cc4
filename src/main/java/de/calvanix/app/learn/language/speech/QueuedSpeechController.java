/*
 * Collects speech as a queue of text pieces and silence or music markers, then plays them one at a
 * time through one MediaPlayer. Calls run in order: initialize, then speakPrimary, speakSecondary
 * and addSilence to fill the queue. Next, start passes the queue and its per-position languages to
 * Storage.startSoundDownload, with this object as LessonUi. refreshContent plays entry 0. Each
 * completion, silence end or failure moves the shared index on by one until it passes the end, and
 * then the finish listener is told. The SpeechPlayer must also be an Activity, since it is cast to
 * Context and Activity.
 */
package de.calvanix.app.learn.language.speech;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.util.SparseArray;

import de.calvanix.app.learn.language.download.Storage;
import de.calvanix.app.learn.language.ui.LessonUi;
import de.calvanix.app.learn.language.ui.SpeechPlayer;
import de.calvanix.app.util.AppConstants;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings(value = {"all"})
public final class QueuedSpeechController implements MediaPlayer.OnCompletionListener,// NOPMD
		SpeechControl, PlaybackDoneListener, LessonUi {// NOPMD

	// Texts longer than this many characters are split by splitText; a text of exactly 100
	// characters stays whole.
	private static final int MAX_LENGTH = 100;

	// Queue entries with these prefixes are markers, not speech: a silence entry carries its
	// duration in ms after the space, and a music entry carries an asset path.
	private static final String SILENCE_PREFIX = "#silence# ";
	private static final String MUSIC_PREFIX = "#music# ";

	private transient MediaPlayer mediaPlayer;
	private transient FinishListener finishListener;
	private transient SpeechPlayer uiCallback;// NOPMD
	private transient String primaryLanguage = "";
	private transient String secondaryLanguage = "";

	// Position of the entry now playing; playItem sets it and onCompletion advances from it, so
	// both must see the same value.
	private transient int index;
	private final transient List queue = new ArrayList();
	// Maps a queue position to the language of that piece; silence entries get no key.
	private final transient SparseArray queueLanguages = new SparseArray();

	@Override
	public void initialize(final SpeechPlayer uiCallback,
			final String primaryLanguage, final String secondaryLanguage) {
		// Created only when absent, so repeated initialize calls reuse one player.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();

			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		}

		this.uiCallback = uiCallback;
		finishListener = null;
		// queueLanguages is not cleared; new entries overwrite the keys of the positions they
		// reuse, starting at 0.
		queue.clear();
		this.primaryLanguage = primaryLanguage;
		this.secondaryLanguage = secondaryLanguage;
	}

	@Override
	public void speakPrimary(final String text) {
		final List texts = splitText(text);

		for (int i = 0; i < texts.size(); i++) {
			queue.add(texts.get(i));
			// The key is the position just filled: if the queue already holds 3 entries, a text
			// split in two lands at 3 and 4.
			queueLanguages.put(queue.size() - 1, primaryLanguage);
		}
	}

	@Override
	public void speakSecondary(final String text) {
		final List texts = splitText(text);

		for (int i = 0; i < texts.size(); i++) {
			queue.add(texts.get(i));
			queueLanguages.put(queue.size() - 1, secondaryLanguage);
		}
	}

	// Example: a 150-character text of two sentences, 60 and 88 characters long, gives two
	// entries. A sentence over 100 characters inside it would instead be cut at each comma. The ".
	// " and "," separators are dropped, and comma pieces are not split again even if still over
	// 100. A null text throws NullPointerException.
	private static List splitText(final String text) {
		final List list = new ArrayList();
		if (text.length() > MAX_LENGTH) {
			final String[] sentences = text.split("\\. ");

			for (final String sentence : sentences) {
				if (sentence.length() > MAX_LENGTH) {
					final List words = splitByComma(sentence);

					for (int i = 0; i < words.size(); i++) {
						list.add(words.get(i));
					}
				} else {
					list.add(sentence);
				}
			}
		} else {
			list.add(text);
		}

		return list;
	}

	private static List splitByComma(final String sentence) {
		final String[] entries = sentence.split(",");

		return Arrays.asList(entries);
	}

	/** Plays the queue entry at the given position, or notifies the finish listener when the queue is done. */
	private void playItem(final int index) throws SpeechException {
		// Stored before playing, so a completion or failure continues from index + 1.
		this.index = index;

		if (index < queue.size()) {
			if (((String) queue.get(index)).startsWith(QueuedSpeechController.SILENCE_PREFIX)) {
				// For "#silence# 800" the second space-separated token gives 800; the task sleeps
				// off the UI thread, then calls onPlaybackDone, which moves on like a media
				// completion.
				final Long duration = Long.valueOf(((String) queue.get(index)).split(" ")[1]);
				final SilenceTask task = new SilenceTask(this);
				task.setListener(this);
				task.execute(duration);
			} else if (((String) queue.get(index)).startsWith(QueuedSpeechController.MUSIC_PREFIX)) {
				final String musicFile = ((String) queue.get(index)).replace(QueuedSpeechController.MUSIC_PREFIX,
						"");

				try {
					// The asset is opened through the SpeechPlayer cast to Context; an IOException
					// becomes a SpeechException.
					final AssetFileDescriptor afd = ((Context) uiCallback).getAssets().openFd(musicFile);

					try {
						// Resets the player so it accepts a new data source, as playFile does.
						mediaPlayer.reset();
						mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
								afd.getLength());
					} finally {
						afd.close();
					}
					mediaPlayer.prepare();
					mediaPlayer.setOnCompletionListener(this);
					mediaPlayer.start();
				} catch (final IOException ex) {
					throw new SpeechException(ex.getMessage(), ex);
				}

			} else {
				// Any other entry plays the file named after its position, e.g. entry 4 plays
				// "4.mp3" from Storage.podcastPath; the entry's own text is not used here.
				playFile(index + ".mp3");// NOPMD
			}
		} else if (finishListener != null) {
			finishListener.onFinish();
		}
	}

	@Override
	public void start() {
		Storage.clearPodcasts();
		// uiCallback is cast to Activity, so a SpeechPlayer that is not an Activity throws
		// ClassCastException here.
		Storage.startSoundDownload((Activity) uiCallback, queue, queueLanguages, this);
	}

	@Override
	public void addSilence(final long durationMillis) {
		// Stored as a marker string such as "#silence# 800"; playItem parses the number back out.
		queue.add(SILENCE_PREFIX + durationMillis);
	}

	@SuppressWarnings("PMD.CloseResource")
	private void playFile(final String fileName) throws SpeechException {
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(Storage.podcastPath(fileName));
			// reset returns the player to its idle state, so setDataSource is accepted after an
			// earlier file or music entry.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(fis.getFD());

			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.start();
		} catch (final FileNotFoundException ex) {
			throw new SpeechException(ex.getMessage(), ex);
		} catch (final IOException ex) {
			throw new SpeechException(ex.getMessage(), ex);
		} finally {
			// The stream is closed whether or not preparing succeeded; a failure to close is only
			// logged, so it does not replace the playback result.
			if (fis != null) {
				try {
					fis.close();
				} catch (final IOException ex) {
					Log.e("tts",
							String.format("google translate TTS: unable to close sound file '%s'.", fileName));
				}
			}
		}
	}

	@Override
	public void setFinishListener(final FinishListener listener) {
		finishListener = listener;
	}

	@Override
	public void pause() {
		// With index at the old queue size and the listener dropped, a silence task still running
		// calls onCompletion into an empty queue and stops without notifying anyone.
		index = queue.size();
		queue.clear();
		mediaPlayer.reset();
		finishListener = null;
	}

	@Override
	public void release() {
		queue.clear();
		mediaPlayer.release();
		// A later initialize creates a new player.
		mediaPlayer = null;
		finishListener = null;
	}

	@Override
	public void applySettings(final SharedPreferences settings) {
		// The volume setting defaults to 100; multiplying by 1.0F before dividing by
		// AppConstants.PERCENT_MAX keeps the division from truncating to an integer. This needs a
		// live player, so it cannot follow release.
		final float volume = settings.getInt("volume", 100) * 1.0F / AppConstants.PERCENT_MAX;
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public void onCompletion(final MediaPlayer mediaPlayer) {
		try {
			// Advances from the shared index whatever the player argument is, which lets silence
			// ends and failures pass null and reuse this path.
			playItem(index + 1);
		} catch (final SpeechException ex) {
			Log.e("tts",
					"google translate TTS: unable to play a queue member, resuming with next entry.");
			// A failed entry is skipped by recursing; each failure in a row adds a stack frame
			// until an entry plays or the queue ends.
			onCompletion(null);
		}
	}

	@Override
	public void refreshContent() {
		try {
			// Restarts from the first entry; if that fails, onCompletion moves on to entry 1.
			playItem(0);
		} catch (final SpeechException ex) {
			onCompletion(null);
		}
	}

	@Override
	public CharSequence getLabel(final int resId) {
		// Resolves the string resource through uiCallback, which must be a Context.
		return ((Context) uiCallback).getString(resId);
	}

	@Override
	public void onLessonReady() {
		// Uses the same listener as the end of the queue, so both events reach one onFinish.
		if (finishListener != null) {
			finishListener.onFinish();
		}
	}// NO_UCD

	@Override
	public void onPlaybackDone() {
		// The end of a silence is handled exactly like a media completion.
		onCompletion(null);
	}

}
