/*
 * Builds zips with Transfers.zip, writes them into a temporary folder and unpacks them with
 * ZipExtractor.unzip, which takes the folder path with a trailing slash and the zip's file name
 * inside it. One test checks that entries whose ../ paths point outside the folder are skipped
 * while the rest are written. The other checks nested files and directory entries.
 */
package de.calvanix.app.learn.language.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Extraction of a downloaded zip into its folder. */
public class ZipExtractorTest {

	/**
	 * TemporaryFolder gives each test a fresh root, so the folders "en" and "en2" never carry over
	 * between tests.
	 */
	@Rule
	public final TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void entriesThatWouldLandOutsideTheFolderAreSkipped() throws Exception {
		final File folder = dir.newFolder("en");
		// The sibling "en2" begins with the same letters as "en", so a check that only compares
		// path strings by prefix would let ../en2/sibling.mp3 through.
		dir.newFolder("en2");
		Files.write(new File(folder, "update").toPath(),
				Transfers.zip("../outside.mp3", "x", "../en2/sibling.mp3", "x", "inside.mp3", "x"));

		// unzip still returns true when some entries are skipped, as long as the safe ones are
		// written.
		assertTrue(ZipExtractor.unzip(folder.getPath() + "/", "update"));
		assertTrue(new File(folder, "inside.mp3").exists());
		assertFalse(dir.getRoot().toPath().resolve("outside.mp3").toFile().exists());
		assertFalse(dir.getRoot().toPath().resolve("en2/sibling.mp3").toFile().exists());
	}

	@Test
	public void folderEntriesAndFilesInSubfoldersAreExtracted() throws Exception {
		final File folder = dir.newFolder("en");
		Files.write(new File(folder, "update").toPath(),
				Transfers.zip("lesson1/", "", "lesson1/a.mp3", "a", "lesson2/b/c.mp3", "c", "empty/", ""));

		assertTrue(ZipExtractor.unzip(folder.getPath() + "/", "update"));
		assertEquals("a", Files.readString(new File(folder, "lesson1/a.mp3").toPath()));
		assertEquals("c", Files.readString(new File(folder, "lesson2/b/c.mp3").toPath()));
		assertTrue(new File(folder, "empty").isDirectory());
	}
}
