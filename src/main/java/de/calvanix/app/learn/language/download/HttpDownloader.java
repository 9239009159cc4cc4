package de.calvanix.app.learn.language.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/** Handles the downloading of files. */
public final class HttpDownloader {

    private static final int BUFFER_SIZE = 16384;
    private static final int READ_TIMEOUT = 300000;
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int REDIRECT_MIN = 300;
    private static final int REDIRECT_MAX = 303;

    /** Force to use only static context. */
    private HttpDownloader() {
    }

    /**
     * Checks whether the tablet is online or not.
     *
     * @param context The current application context
     * @return true if device is online, false otherwise
     */
    public static boolean isOnline(final Context context) {
        // Reports only the state the system knows about; hasInternet does a real request because
        // this state can be wrong.
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Checks whether a connection to google can be established indeed or not.
     * Needed, because online status might be wrong.
     *
     * @param context The current application context
     * @return true if tries to open an url and it works, false otherwise
     */
    public static boolean hasInternet(final Context context) {
        boolean hasConnectivity = false;
        if (HttpDownloader.isOnline(context)) {
            try {
                final URL url = new URL("http://www.google.com/");
                final URLConnection connection = url.openConnection();
                connection.setReadTimeout(READ_TIMEOUT);
                connection.setConnectTimeout(CONNECT_TIMEOUT);
                connection.connect();
                ((HttpURLConnection) connection).disconnect();
                final InputStream in = url.openStream();
                try {
                    final byte[] buf = new byte[BUFFER_SIZE];
                    // One successful read of at least one byte counts as connectivity; nothing further
                    // is read.
                    final int bytesRead = new BufferedInputStream(in, 32).read(buf);
                    hasConnectivity = bytesRead > 0;
                } finally {
                    in.close();
                }
            } catch (MalformedURLException e) {
                hasConnectivity = false;
            } catch (IOException e) {
                hasConnectivity = false;
            }
        }
        return hasConnectivity;
    }

    /**
     * Downloads an file and stores it on the SD card.
     *
     * @param context The current application context
     * @param surveyor An optional Downloadable object which receives progress
     * informations
     * @param paramStorage Directory below the storage base directory
     * @param url A valid url for the target
     * @param paramName The file name for storing the downloaded document
     * @return True if the download was successful, false otherwise.
     * @throws StorageException when path to directory is not available or mounted.
     */
    public static boolean download(final Context context, final Downloadable surveyor, final String paramStorage,
            final String url, final String paramName) throws StorageException {
        boolean result = false;
        // Each download first makes a separate probe request, so without connectivity it returns
        // false without touching storage.
        if (hasInternet(context)) {
            HttpURLConnection connection = null;
            try {
                // Storage is checked and the probe file written before any network transfer; a
                // StorageException passes straight to the caller.
                final String baseStorage = Storage.prepareBaseDir();
                final File directory = new File(baseStorage + paramStorage);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                URL newUrl = new URL(url);

                final File destinationFile = new File(directory, paramName);
                connection = (HttpURLConnection) (newUrl.openConnection());
                connection.setReadTimeout(READ_TIMEOUT);
                connection.setConnectTimeout(CONNECT_TIMEOUT);
                connection.setInstanceFollowRedirects(true);
                connection.connect();

                int responseCode = connection.getResponseCode();

                /* Redirects are followed manually, since the host may redirect. */
                while (responseCode >= REDIRECT_MIN && responseCode <= REDIRECT_MAX) {
                    final String newLocation = connection.getHeaderField("Location");
                    connection.disconnect();

                    newUrl = new URL(newLocation);
                    connection = (HttpURLConnection) (newUrl.openConnection());
                    connection.setReadTimeout(READ_TIMEOUT);
                    connection.setConnectTimeout(CONNECT_TIMEOUT);
                    connection.connect();
                    responseCode = connection.getResponseCode();
                }

                // Gives -1 when the server sends no length, which switches progress reporting to a
                // byte count.
                final int size = connection.getContentLength();
                // The stream is opened from the final URL on a new connection, not read from the
                // connection checked above.
                final InputStream in = newUrl.openStream();

                final BufferedInputStream buffered = new BufferedInputStream(in, BUFFER_SIZE);
                final FileOutputStream fileout = new FileOutputStream(destinationFile);
                try {
                    copyStream(buffered, fileout, size, surveyor);
                    fileout.flush();
                } finally {
                    fileout.close();
                    in.close();
                }

                result = true;
            } catch (IOException e) {
                result = false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return result;
    }

    /**
     * Efficient copying of streams via in-memory buffer.
     * @param in Source stream
     * @param fileout Output stream object
     * @param setSize The expected size in bytes, or -1 if unknown
     * @param surveyor An optional Downloadable object which receives progress
     * @throws IOException Exception when something goes wrong
     */
    private static void copyStream(final BufferedInputStream in, final FileOutputStream fileout, final int setSize, final Downloadable surveyor)
            throws IOException {

        final byte[] buffer = new byte[BUFFER_SIZE];

        int lastProgress = 0;
        int totalRead = 0;
        boolean showProgress = false;
        int bytesRead = in.read(buffer);

        // Percent mode is chosen once, before the loop, and only when the size is known and
        // someone listens.
        if (setSize > -1 && surveyor != null) {
            showProgress = true;
            surveyor.setShowPercent(showProgress);
        }

        while (bytesRead != -1) {
            totalRead += bytesRead;
            fileout.write(buffer, 0, bytesRead);

            int currentProgress = -1;
            /* When the size is not known, the downloaded amount is reported
            instead of a percentage. */
            if (setSize == -1) {
                if (surveyor != null) {
                    currentProgress = totalRead;
                }
            } else {
                currentProgress = (int) (totalRead * 100L / setSize);
                int difference = currentProgress - lastProgress;
                // Only increases are reported: 16 KB steps of a 1 MB file give one update per
                // percent, not one per read.
                if (difference > 0) {
                    lastProgress = currentProgress;
                } else {
                    currentProgress = -1;
                }
            }

            if (surveyor != null && currentProgress > -1) {
                surveyor.reportProgress(currentProgress);
            }

            bytesRead = in.read(buffer);
        }
    }
}
