package de.calvanix.app.learn.language.download;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Handles the extraction of the downloaded zip files inside the update. */
public final class ZipExtractor {

    private static final int BUFFER_SIZE = 16384;

    /** Force to use only static context. */
    private ZipExtractor() {
    }

    /**
     * Extracts a zip file onto an SD path. This could be used for downloading
     * and decompressing Audio-Files from the server for example.
     * @param updatePath Directory where to expand the zip file
     * @param zipName Name of the archive on the SD card
     * @return true If extraction was successful, false otherwise.
     * @throws IOException If anything goes wrong writing the decompressed files
     * @see java.util.zip.ZipInputStream
     */
    public static boolean unzip(final String updatePath, final String zipName) throws IOException {
        final FileInputStream fileIn = new FileInputStream(updatePath + zipName);
        final ZipInputStream zipIn = new ZipInputStream(new BufferedInputStream(fileIn));

        final byte buffer[] = new byte[BUFFER_SIZE];
        final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // The canonical path with a trailing separator is the containment prefix; without the
        // separator a sibling such as "en2" would match "en".
        final String targetDir = new File(updatePath).getCanonicalPath() + File.separator;
        ZipEntry zipEntry = zipIn.getNextEntry();
        while (zipEntry != null) {
            final String currentFile = zipEntry.getName();
            /* Entries that would land outside the target directory are skipped, and so are folder
            entries once their folder is made. */
            final boolean inside = new File(updatePath + currentFile).getCanonicalPath().startsWith(targetDir);
            if (inside && zipEntry.isDirectory()) {
                new File(updatePath + currentFile).mkdirs();
            }
            if (!inside || zipEntry.isDirectory()) {
                zipIn.closeEntry();
                zipEntry = zipIn.getNextEntry();
                continue;
            }
            int bytesInBuffer = zipIn.read(buffer);
            // The first read happens before the file is opened, so empty entries still create an
            // empty file.
            FileOutputStream targetStorage = openEntryStream(updatePath, currentFile);
            while (bytesInBuffer != -1) {
                byteStream.write(buffer, 0, bytesInBuffer);
                // Each chunk goes through byteStream before being written; the output is the same
                // as writing the buffer directly.
                targetStorage.write(byteStream.toByteArray());
                byteStream.reset();
                bytesInBuffer = zipIn.read(buffer);
            }
            targetStorage.close();
            zipIn.closeEntry();
            zipEntry = zipIn.getNextEntry();
        }
        byteStream.close();
        zipIn.close();
        // Only true is ever returned; every failure surfaces as an IOException, and on exceptions
        // the streams are not closed.
        return true;
    }

    /** Creates output stream for writing the extracted file to sd card, making its folders first. */
    private static FileOutputStream openEntryStream(final String baseStorage, final String filename) throws FileNotFoundException {

        new File(baseStorage + filename).getParentFile().mkdirs();
        return new FileOutputStream(baseStorage + filename);
    }
}
