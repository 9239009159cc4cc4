package de.calvanix.app.learn.language.data;

import android.content.Context;
import android.preference.PreferenceManager;

import de.calvanix.app.learn.language.download.Storage;
import de.calvanix.app.learn.language.download.StorageException;
import de.calvanix.app.learn.language.model.ItemType;
import de.calvanix.app.learn.language.model.Lesson;
import de.calvanix.app.learn.language.xml.LessonParseException;
import de.calvanix.app.learn.language.xml.LessonParser;
import de.calvanix.app.time.TimeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Keeps the learning progress of every language pair on storage and builds the items of the main
 * screen from it. A pair's progress file holds "done.<lesson>" and "reminder.<lesson>" with the
 * time in milliseconds the lesson or its reminder was finished.
 */
public final class LessonRepository {

	/** Prefix of the language check boxes in the preferences. */
	private static final String LANGUAGE_KEY_PREFIX = "language_";

	private static final String DONE_PREFIX = "done.";

	private static final String REMINDER_PREFIX = "reminder.";

	private LessonRepository() {
	}

	/**
	 * Loads the items of the main screen: for each chosen language pair its current lesson, then
	 * the reminders of the lessons finished on an earlier day.
	 *
	 * @param context Context to read the preferences and lessons with
	 * @return Items grouped by language pair; empty if no pair is chosen
	 * @throws LessonLoadException when the stored progress cannot be read
	 */
	public static List<Lesson> loadLessons(final Context context) throws LessonLoadException {
		final List<Lesson> result = new ArrayList<Lesson>();
		// A TreeSet, so pairs are handled in sorted order, which groups the result by pair, and
		// cannot repeat.
		final TreeSet<String> pairs = new TreeSet<String>();

		for (final Map.Entry<String, ?> entry : PreferenceManager.getDefaultSharedPreferences(context).getAll().entrySet()) {
			// Only a stored Boolean true counts. A false value, a value of another type, or null
			// skips the key.
			if (entry.getKey().startsWith(LANGUAGE_KEY_PREFIX) && Boolean.TRUE.equals(entry.getValue())) {
				// For example, "language_de_en" gives the pair "de_en".
				pairs.add(entry.getKey().substring(LANGUAGE_KEY_PREFIX.length()));
			}
		}

		try {
			for (final String pair : pairs) {
				final Properties progress = readProgress(pair);
				final int lastDone = lastDoneLesson(progress);

				// The pair's lesson: the first one, the one finished today, or the next one.
				if (lastDone == 0) {
					result.add(createItem(context, pair, 1, ItemType.LESSON, false));
				} else if (!isOnOtherDay(progress, DONE_PREFIX + lastDone) || !LessonParser.hasLesson(context, pair, lastDone + 1)) {
					result.add(createItem(context, pair, lastDone, ItemType.LESSON, true));
				} else {
					result.add(createItem(context, pair, lastDone + 1, ItemType.LESSON, false));
				}

				// Reminders of lessons finished on an earlier day, until a day after they are done.
				for (int lesson = 1; lesson <= lastDone; lesson++) {
					final String reminderKey = REMINDER_PREFIX + lesson;
					// The containsKey check comes first because a skipped lesson has no done key,
					// and isOnOtherDay would then throw.
					if (progress.containsKey(DONE_PREFIX + lesson) && isOnOtherDay(progress, DONE_PREFIX + lesson)
							&& !(progress.containsKey(reminderKey) && isOnOtherDay(progress, reminderKey))) {
						result.add(createItem(context, pair, lesson, ItemType.REMINDER, progress.containsKey(reminderKey)));
					}
				}
			}
		} catch (final IOException e) {
			throw new LessonLoadException(e.getMessage(), e);
		} catch (final StorageException e) {
			throw new LessonLoadException(e.getMessage(), e);
		} catch (final IllegalArgumentException e) {
			throw new LessonLoadException(e.getMessage(), e);
		} catch (final LessonParseException e) {
			throw new LessonLoadException(e.getMessage(), e);
		}

		return result;
	}

	/**
	 * Records that a lesson is finished now. A lesson finished on an earlier day is being reviewed,
	 * so its reminder is marked done instead.
	 *
	 * @param lesson Number of the lesson
	 * @param pair Language pair, e.g. "de_en"
	 * @throws StorageException when the progress cannot be written
	 */
	public static void markDone(final int lesson, final String pair) throws StorageException {
		try {
			final Properties progress = readProgress(pair);
			final String doneKey = DONE_PREFIX + lesson;

			// A lesson first finished earlier today has its done time overwritten and stays a
			// today lesson, with no reminder set.
			if (progress.containsKey(doneKey) && isOnOtherDay(progress, doneKey)) {
				progress.setProperty(REMINDER_PREFIX + lesson, String.valueOf(System.currentTimeMillis()));
			} else {
				progress.setProperty(doneKey, String.valueOf(System.currentTimeMillis()));
			}

			// FileOutputStream truncates the file, so the whole property set is written again. A
			// StorageException from progressFile passes through unwrapped.
			final FileOutputStream out = new FileOutputStream(progressFile(pair));
			try {
				progress.store(out, null);
			} finally {
				out.close();
			}
		} catch (final IOException e) {
			throw new StorageException(e.getMessage(), e);
		}
	}

	/** The progress file of a pair in the storage base directory. */
	private static File progressFile(final String pair) throws StorageException {
		// The name is appended to prepareBaseDir's result with no separator added.
		return new File(Storage.prepareBaseDir() + "progress_" + pair + ".txt");
	}

	/** Reads a pair's progress; a pair without a file has none. */
	private static Properties readProgress(final String pair) throws StorageException, IOException {
		final Properties progress = new Properties();
		final File file = progressFile(pair);

		// A missing file gives empty progress, so loadLessons offers lesson 1.
		if (file.exists()) {
			final FileInputStream in = new FileInputStream(file);
			try {
				progress.load(in);
			} finally {
				in.close();
			}
		}

		return progress;
	}

	/** Highest lesson number that was finished, 0 if none. */
	private static int lastDoneLesson(final Properties progress) {
		int lastDone = 0;

		for (final String key : progress.stringPropertyNames()) {
			if (key.startsWith(DONE_PREFIX)) {
				// A done key with a non-numeric suffix throws NumberFormatException, which
				// loadLessons wraps.
				lastDone = Math.max(lastDone, Integer.parseInt(key.substring(DONE_PREFIX.length())));
			}
		}

		return lastDone;
	}

	/** Whether the time stored under the key lies on a day before today. */
	private static boolean isOnOtherDay(final Properties progress, final String key) {
		// The key must exist: a missing value makes Long.parseLong throw NumberFormatException.
		return TimeUtils.isOnOtherDay(Long.parseLong(progress.getProperty(key)));
	}

	/** Builds a main screen item from the lesson's resource. */
	private static Lesson createItem(final Context context, final String pair, final int number, final ItemType type,
			final boolean done) throws LessonParseException {
		// A parse failure propagates as LessonParseException, and loadLessons wraps it.
		final Lesson lesson = LessonParser.loadLesson(context, number, pair);
		lesson.setType(type);
		lesson.setDone(done);
		return lesson;
	}
}
