package de.calvanix.app.learn.language.installer;

import de.calvanix.app.learn.language.download.Storage;

public final class LessonUpdater {

	private LessonUpdater() {
	}

	private static final String LESSON_FILES = "lesson34.txt lesson35.txt";
	private static final String DE_EN = "de_en";
	private static final String RU_EN = "ru_en";

	private static final int FIRST_VERSION_REFRESH = 43;
	private static final int SECOND_VERSION_REFRESH = 44;
	private static final int THIRD_VERSION_REFRESH = 45;
	private static final int AUDIO_VERSION = 58;

	/**
	 * newVersionCode is not used. Each rule depends only on the version upgraded from, so more than
	 * one can apply; below 43 both the pair clearing and the audio refresh run.
	 */
	public static void updateForVersion(int newVersionCode, int oldVersionCode) {
		if (oldVersionCode < FIRST_VERSION_REFRESH) {
			clearPairs();
		}
		// The listed lesson files are deleted for versions 44 and 45 only.
		if (oldVersionCode == SECOND_VERSION_REFRESH
				|| oldVersionCode == THIRD_VERSION_REFRESH) {
			refreshLessons();
		}
		if (oldVersionCode < AUDIO_VERSION) {
			refreshAudio();
		}
	}

	private static void clearPairs() {
		Storage.clearDirectory(RU_EN);
		Storage.clearDirectory(DE_EN);
	}

	private static void refreshLessons() {
		Storage.deleteListed(DE_EN, LESSON_FILES);
		Storage.deleteListed(RU_EN, LESSON_FILES);
	}

	private static void refreshAudio() {
		Storage.deleteListed(RU_EN, "exercise_1_3.mp3");
	}
}
