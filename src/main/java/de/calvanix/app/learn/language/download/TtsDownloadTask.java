/*
 * Background fetch of one spoken MP3 per phrase from the Google Translate speech endpoint, saved
 * into the podcast folder under the phrase's index plus .mp3. setPhrases and setLanguages must be
 * called before the task runs; Storage.startSoundDownload does this and turns percent mode on.
 */
package de.calvanix.app.learn.language.download;

import android.util.Log;
import android.util.SparseArray;

import de.calvanix.app.learn.language.ui.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Downloads pronunciation sound files of foreign language phrases.
 */
public final class TtsDownloadTask extends DownloadTask {

    private transient List phrases;
    private transient SparseArray languages;

    @Override
    public Boolean runDownload(final String... params) {
        boolean result = true;
        try {
            this.publishProgress(0);

            int counter = 0;
            // Stops after the first failed download; an empty list skips the loop and returns
            // true.
            while (result == true && counter < phrases.size()) {
                // languages is read with the same index as phrases, so the two must line up entry
                // for entry.
                final String language = (String) languages.get(counter);
                final String phrase = (String) phrases.get(counter);

                /* Phrases starting with an octothorp are not fetched from the
                   TTS service. */
                if (phrase.charAt(0) != '#') {
                    final String translateUrl = "http://translate.google.com/translate_tts?ie=utf-8&tl=" + language + "&q=" + urlEncode(phrase);
                    // No surveyor is passed, so progress is reported per phrase rather than per
                    // byte; the third phrase is saved as 2.mp3.
                    result = HttpDownloader.download(getContext(), null, "podcast", translateUrl, "" + counter + Storage.EXT_MP3);
                }

                final int totalCount = phrases.size();
                if (totalCount == 0) {
                    return false;
                }

                // With 4 phrases, finishing index 1 gives (2 * 100) / 4 = 50 percent; skipped
                // phrases still count toward it.
                final int percent = ((counter + 1) * 100) / totalCount;
                this.reportProgress(percent);

                counter++;
            }
        } catch (StorageException e) {
            setErrorMessage(getContext().getString(R.string.error_no_sd_path));
            result = false;
        }
        return result;
    }

    public void setPhrases(final List phrases) {
        this.phrases = phrases;
    }

    public void setLanguages(final SparseArray langs) {
        this.languages = langs;
    }

    private static String urlEncode(final String input) {
        String encoded = "";
        try {
            encoded = URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("tts", String.format("unable to urlencode string '%s'", input));
        }
        return encoded;
    }
}
