/*
 * Background download of a numbered content update. The archive is saved as update in the
 * language's storage folder and then extracted in place, returning false with a toast message on
 * any failure.
 */
package de.calvanix.app.learn.language.download;

import de.calvanix.app.learn.language.ui.R;

import java.io.IOException;

/** Performs the download and extraction of the update content. */
public final class UpdateTask extends DownloadTask {

    private static final String UPDATE_NAME = "update";

    @Override
    public Boolean runDownload(final String... params) {
        boolean result = false;
        try {
            this.publishProgress(0);
            final String baseLang = params[0];
            final String baseUrl = "https://files.example/apps_data/learn_language/" + baseLang + "/";
            // params[1] must be an integer string, so ("de", "3") ends the URL in de/update3. A
            // non-numeric value throws NumberFormatException, which is reported as a read error.
            final String updateUrl = baseUrl + UPDATE_NAME + Integer.parseInt(params[1]);
            result = HttpDownloader.download(getContext(), this, baseLang, updateUrl, UPDATE_NAME);
            if (result) {
                final String baseStorage = Storage.prepareBaseDir();
                // This is the same folder HttpDownloader wrote into, so unzip finds the archive at
                // sdPath plus update.
                final String sdPath = baseStorage + baseLang + "/";
                result = ZipExtractor.unzip(sdPath, UPDATE_NAME);
            }
        } catch (IOException e) {
            setErrorMessage(getContext().getString(R.string.error_no_sd_path));
            result = false;
        } catch (NumberFormatException e) {
            setErrorMessage(getContext().getString(R.string.xml_err_read));
            result = false;
        } catch (StorageException e) {
            setErrorMessage(getContext().getString(R.string.error_no_sd_path));
            result = false;
        }
        return result;
    }
}
