package de.calvanix.app.learn.language.download;

import android.app.Activity;
import android.os.Environment;
import android.util.SparseArray;

import de.calvanix.app.learn.language.ui.LessonUi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Provides centralized storage for application file IO. */
public final class Storage {

    public static final String DIR_EXERCISE = "exercise";
    public static final String DIR_SOUND = "sound";
    public static final String DIR_CARD = "card";
    public static final String EXT_MP3 = ".mp3";
    private static final String ERROR_STORAGE_MSG = "Unable to access storage path: ";
    private static final String BASE_PATH = "/Android/data/de.calvanix.app.learn.language/";
    private static final String DIR_PODCAST = "podcast";
    private static final String PATH_FORMAT = "%s%s%s/";
    private static final String EXT_PNG = ".png";

    /** Force to use only static context. */
    private Storage() {
    }
    /**
     * Triggers an update download, which contains a zip file with up-to-date
     * content.
     * @param callbacks UI interface to use for displaying results and alerts
     * @param lang The base lang-code for which to retrieve the update
     */
    public static void startUpdate(final Activity caller, final LessonUi callbacks, final String lang, final int update) {
        // Each start builds a new task because an AsyncTask instance can be executed only once.
        final Downloadable task = new UpdateTask();
        task.setup(caller, callbacks);
        task.startDownload(lang, String.valueOf(update));
    }

    /** Triggers download of pronunciation sound files for given phrases. */
    public static void startSoundDownload(final Activity caller, final List phrases, final SparseArray languages, final LessonUi callbacks) {
        final TtsDownloadTask task = new TtsDownloadTask();
        task.setup(caller, callbacks);
        task.setPhrases(phrases);
        task.setLanguages(languages);
        // Set before execute so the first progress value is already shown as a percentage.
        task.setShowPercent(true);
        // The two empty parameters are ignored by TtsDownloadTask; its phrases and languages come
        // from the setters above.
        task.execute("", "");
    }

    public static void startQuickRefDownload(final Activity caller, final LessonUi callbacks, final String lang) {
        final Downloadable task = new QuickRefTask();
        task.setup(caller, callbacks);
        task.startDownload(lang);
    }

    /**
     * Returns the path of a specified file stored in SD directory.
     * @param type The kind of file (exercise, sound or card)
     * @param baseLang The current lang code
     * @param lesson Id of the lesson
     * @param element Id of the element
     * @return String with location on SD card
     */
    public static String lessonFilePath(final String type, final String baseLang, final int lesson, final int element) {
        final StringBuilder path = new StringBuilder(255);
        // Element ids are stored one-based: element 0 of lesson 3 in "en" sound gives
        // ".../en/sound_3_1" plus ".mp3".
        path.append(String.format(PATH_FORMAT + "%s_%d_%d", Environment.getExternalStorageDirectory().getAbsolutePath(),
                BASE_PATH, baseLang, type, lesson, element + 1));

        // Only exercise, sound and card get an extension; any other type yields a path with none.
        if (DIR_EXERCISE.equals(type) || DIR_SOUND.equals(type)) {
            path.append(EXT_MP3);
        } else if (DIR_CARD.equals(type)) {
            path.append(EXT_PNG);
        }
        return path.toString();
    }

    public static String travelGuideAudioPath(final String lang, final String file) {
        final StringBuilder path = new StringBuilder(255);
        path.append(String.format(PATH_FORMAT + "travelguide_%s%s", Environment.getExternalStorageDirectory().getAbsolutePath(),
                BASE_PATH, lang, file, EXT_MP3));
        return path.toString();
    }

    public static String podcastPath(final String fileName) {
        final StringBuilder path = new StringBuilder(255);
        path.append(String.format(PATH_FORMAT + "%s", Environment.getExternalStorageDirectory().getAbsolutePath(),
                BASE_PATH, DIR_PODCAST, fileName));
        return path.toString();
    }

    public static void clearPodcasts() {
        final StringBuilder path = new StringBuilder(255);
        path.append(String.format(PATH_FORMAT, Environment.getExternalStorageDirectory().getAbsolutePath(),
                BASE_PATH, DIR_PODCAST));
        // listFiles returns null when the directory is missing or unreadable, so this is a no-op
        // then; subdirectories that are not empty are not removed.
        final File[] mp3 = new File(path.toString()).listFiles();
        if (mp3 != null) {
            for (File f : mp3) {
                f.delete();
            }
        }
    }

    public static void clearDirectory(final String directory) {
        final StringBuilder path = new StringBuilder(255);
        path.append(String.format(PATH_FORMAT, Environment.getExternalStorageDirectory().getAbsolutePath(),
                BASE_PATH, directory));
        final File[] mp3 = new File(path.toString()).listFiles();
        if (mp3 != null) {
            for (File f : mp3) {
                f.delete();
            }
        }
    }

    public static boolean lessonExists(final String path, final int id) {
        // Locale.US keeps %d in ASCII digits, so file names match whatever the device locale is.
        final String filePath = String.format(Locale.US, PATH_FORMAT + "lesson%d.txt",
                Environment.getExternalStorageDirectory().getAbsolutePath(), BASE_PATH, path, id);
        return new File(filePath).exists();
    }

    public static boolean travelGuideExists(final String path) {
        final String filePath = String.format(Locale.US, PATH_FORMAT + "travelguide.txt",
                Environment.getExternalStorageDirectory().getAbsolutePath(), BASE_PATH, path);
        return new File(filePath).exists();
    }

    /**
     * Makes sure the required directory exists before downloading content.
     *
     * @return The application's storage base directory.
     * @throws StorageException when path to directory is not available or mounted
     */
    public static String prepareBaseDir() throws StorageException {
        String path = "";
        try {
            path = Environment.getExternalStorageDirectory() + BASE_PATH;
            // Checked before mkdirs so that an unmounted card gives a StorageException and not a
            // silent failure.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                throw new StorageException(ERROR_STORAGE_MSG + path);
            }

            final File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                // An empty probe file named "written" is created to prove the directory is really
                // writable; any failure becomes a StorageException.
                final FileOutputStream out = new FileOutputStream(new File(path + "written"));
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                throw new StorageException(ERROR_STORAGE_MSG + path, e);
            } catch (IOException e) {
                throw new StorageException(ERROR_STORAGE_MSG + path, e);
            }
        } catch (RuntimeException e) {
            throw new StorageException(ERROR_STORAGE_MSG + path, e);
        }

        return path;
    }

    /**
     * Deletes all files in given directory that contained on the space delimited
     * list of file names
     * @param path Base directory with files to delete
     * @param list Space delimited list of file names that should be deleted
     */
    public static void deleteListed(final String path, final String list) {
        // Names are matched exactly against the file names; double spaces produce empty tokens,
        // which match nothing.
        final String[] filesToRemove = list.split(" ");
        final StringBuilder fullPath = new StringBuilder(255);
        fullPath.append(String.format(PATH_FORMAT, Environment.getExternalStorageDirectory().getAbsolutePath(),
                BASE_PATH, path));
        final File[] mp3 = new File(fullPath.toString()).listFiles();
        if (mp3 != null) {
            for (File f : mp3) {
                // The list is rebuilt for every file; the check is a linear search, which is fine
                // for short lists.
                if (Arrays.asList(filesToRemove).contains(f.getName())) {
                    f.delete();
                }
            }
        }
    }
}
