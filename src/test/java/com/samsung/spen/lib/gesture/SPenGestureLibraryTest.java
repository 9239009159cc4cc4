/*
 * Registers, recognises, lists, deletes, saves and loads gestures through the gesture library,
 * with native graphics on so the bitmaps in its list are really drawn. Each test starts from
 * openWithCircleAndZigzag, which opens the engine and registers a circle at index 0 and a zigzag
 * at index 1. The point builders circle, zigzag and line supply input as an array of strokes, each
 * stroke its own PointF array. Saved files go to the application's files folder, and the reopen
 * test builds a second library on the same context to check that the registered gestures are still
 * there.
 */
package com.samsung.spen.lib.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import com.samsung.spen.engine.gesture.GestureTemplateManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Registers, recognises, lists, deletes, saves and loads gestures through the library and the
 * native engine behind it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SPenGestureLibraryTest {
	/**
	 * The application's files folder holds the saved gesture file.
	 */
	private final transient Context context = RuntimeEnvironment.getApplication();

	@Test
	public void recognisesTheMostAlikeGestureFirstAndListsAllWithImages() {
		final SPenGestureLibrary library = openWithCircleAndZigzag();
		// The registered zigzag shifted by (30, 20), with the middle point of its first stroke 6
		// lower in y: close to the zigzag but not equal, and far from the circle, so the zigzag
		// must rank first.
		final ArrayList matches = library.recognizeSPenGesture(zigzag(30, 20, 6));
		final SPenGestureInfo best = (SPenGestureInfo) matches.get(0);
		final SPenGestureInfo other = (SPenGestureInfo) matches.get(1);
		assertEquals("zigzag", best.mName);
		assertEquals("circle", other.mName);
		// The message shows both scores when the order is wrong.
		assertTrue(best.mScore + " > " + other.mScore, best.mScore > other.mScore);

		// Unlike recognition results, the registered list keeps registration order, circle then
		// zigzag.
		final ArrayList registered = library.getRegisteredSPenGesture();
		assertEquals(2, registered.size());
		assertEquals("circle", ((SPenGestureInfo) registered.get(0)).mName);
		assertEquals("zigzag", ((SPenGestureInfo) registered.get(1)).mName);
		// Each listed gesture must carry an image with at least one non-white pixel.
		for (final Object info : registered)
			assertTrue(isDrawn(((SPenGestureInfo) info).mImage));
	}

	@Test
	public void gesturesOutlastAReopenAndSavedGesturesComeBackOnLoad() {
		final SPenGestureLibrary library = openWithCircleAndZigzag();
		// Index 0 is the circle, so a circle drawn afterwards can only match the zigzag, the one
		// gesture left.
		assertTrue(library.deleteSPenGesture(0));
		final ArrayList matches = library.recognizeSPenGesture(circle());
		assertEquals(1, matches.size());
		assertEquals("zigzag", ((SPenGestureInfo) matches.get(0)).mName);
		final String file = this.context.getFilesDir() + "/gestures.spg";
		assertTrue(library.saveUserSPenGestureData(file));
		// Closed before a second library is opened on the same context.
		assertTrue(library.closeSPenGestureEngine());

		// Opened again on the same folder, as on the app's next start, it recognises what it lists.
		final SPenGestureLibrary reopened = new SPenGestureLibrary(this.context);
		assertTrue(reopened.openSPenGestureEngine());
		// zigzag(0, 0, 0) is the registered zigzag point for point, so it matches with a score of
		// 100.
		final SPenGestureInfo match = (SPenGestureInfo) reopened.recognizeSPenGesture(zigzag(0, 0, 0)).get(0);
		assertEquals("zigzag", match.mName);
		assertEquals(100, match.mScore);

		// Loading the saved data gives the engine back the gestures it held then.
		assertTrue(reopened.registerSPenGesture("circle", circle()));
		assertEquals(2, reopened.recognizeSPenGesture(circle()).size());
		assertTrue(reopened.loadUserSPenGestureData(file));
		assertEquals(1, reopened.recognizeSPenGesture(circle()).size());
	}

	@Test
	public void aGestureTheListNoLongerHoldsIsRecognisedWithoutANameOrImage() {
		final SPenGestureLibrary library = openWithCircleAndZigzag();
		final String file = this.context.getFilesDir() + "/gestures.spg";
		assertTrue(library.saveUserSPenGestureData(file));
		// Deleting from the library after saving, then loading, puts the circle back in the engine
		// while the library's list lacks it; its match therefore has index -1 and no name or
		// image.
		assertTrue(library.deleteSPenGesture(0));
		assertTrue(library.loadUserSPenGestureData(file));
		final SPenGestureInfo match = (SPenGestureInfo) library.recognizeSPenGesture(circle()).get(0);
		assertEquals(-1, match.mIndex);
		assertNull(match.mName);
		assertNull(match.mImage);
	}

	@Test
	public void gesturesWithTooFewOrTooManyPointsGiveNoResult() {
		final SPenGestureLibrary library = openWithCircleAndZigzag();
		// A single stroke is accepted from 3 points up to 999; 2 and 1000 give null.
		assertNull(library.recognizeSPenGesture(line(2)));
		assertNotNull(library.recognizeSPenGesture(line(3)));
		assertNotNull(library.recognizeSPenGesture(line(999)));
		assertNull(library.recognizeSPenGesture(line(1000)));
		// 999 points in 333 strokes: with a separator after each stroke they overfill the buffer.
		final PointF[][] dashes = new PointF[333][];
		for (int i = 0; i < dashes.length; i++)
			dashes[i] = line(3)[0];
		// Each dash holds 3 points, so 999 points in all, within the single-stroke limit, yet the
		// separators push it over.
		assertNull(library.recognizeSPenGesture(dashes));

		// With its own limits the engine would take a stroke of 1000 points, which its file cannot load back.
		final GestureTemplateManager engine = new GestureTemplateManager();
		// The engine is opened on the folder path, with its trailing slash.
		assertTrue(engine.open(this.context.getFilesDir() + "/"));
		// Used directly, the engine refuses a 1000-point stroke and takes 999, the same bound the
		// library applies.
		assertFalse(engine.register("long", line(1000)));
		assertTrue(engine.register("shorter", line(999)));
	}

	private SPenGestureLibrary openWithCircleAndZigzag() {
		final SPenGestureLibrary library = new SPenGestureLibrary(this.context);
		assertTrue(library.openSPenGestureEngine());
		assertTrue(library.registerSPenGesture("circle", circle()));
		assertTrue(library.registerSPenGesture("zigzag", zigzag(0, 0, 0)));
		return library;
	}

	private static PointF[][] circle() {
		final PointF[] points = new PointF[24];
		for (int i = 0; i < points.length; i++) {
			// 24 points 15 degrees apart on a circle of radius 50 around (100, 100); the last
			// point sits at 345 degrees, so the stroke is not closed.
			final double angle = 2 * Math.PI * i / points.length;
			points[i] = new PointF(100 + 50 * (float) Math.cos(angle), 100 + 50 * (float) Math.sin(angle));
		}
		return new PointF[][] { points };
	}

	/** A zigzag drawn as two strokes, moved by (dx, dy), with its second point lowered by nudge. */
	private static PointF[][] zigzag(final float dx, final float dy, final float nudge) {
		// Two strokes of three points each; the second begins at (dx + 70, dy + 10), where the
		// first ends.
		return new PointF[][] {
			{ new PointF(dx + 10, dy + 10), new PointF(dx + 40, dy + 70 - nudge), new PointF(dx + 70, dy + 10) },
			{ new PointF(dx + 70, dy + 10), new PointF(dx + 100, dy + 70), new PointF(dx + 130, dy + 10) } };
	}

	private static PointF[][] line(final int count) {
		final PointF[] points = new PointF[count];
		for (int i = 0; i < count; i++)
			points[i] = new PointF(i, i / 2f);
		return new PointF[][] { points };
	}

	private static boolean isDrawn(final Bitmap image) {
		// Returns at the first pixel that is not white; an all-white image, or one with no pixels,
		// gives false.
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getPixel(x, y) != Color.WHITE)
					return true;
		return false;
	}
}
