/*
 * Background download of the travel quick reference for one language. The archive at the
 * language's travelguide URL is saved as quickref in that language's folder under the storage base
 * directory, then unzipped there. Any failure returns false with an error message that
 * DownloadTask shows in a toast.
 */
package de.calvanix.app.learn.language.download;

import de.calvanix.app.learn.language.ui.R;

import java.io.IOException;

/** Updates the travel quick reference content. */
public final class QuickRefTask extends DownloadTask {

    private static final String QUICKREF_NAME = "quickref";

    @Override
    public Boolean runDownload(final String... params) {
        boolean result = false;
        try {
            // Sets the dialog's starting value before any bytes arrive; HttpDownloader reports
            // further progress through this task, which is passed as its surveyor.
            this.publishProgress(0);
            final String baseLang = params[0];
            final String baseUrl = "https://files.example/apps_data/learn_language/" + baseLang + "/";
            final String updateUrl = baseUrl + "travelguide";
            result = HttpDownloader.download(getContext(), this, baseLang, updateUrl, QUICKREF_NAME);
            if (result) {
                final String baseStorage = Storage.prepareBaseDir();
                final String sdPath = baseStorage + baseLang + "/";
                result = ZipExtractor.unzip(sdPath, QUICKREF_NAME);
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
