/*
 * Runs a modify command on a plain sprite and on a FixedAngleSprite. Redo must apply the new
 * bounds and angle, and undo the old ones. Redo returns a dirty rectangle covering the old and new
 * areas, the stage counts its sprite relocations, and the canvas object listener logs each notify
 * call.
 */
package com.samsung.sdraw;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import com.samsung.spen.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StrokeBasedSpriteModifyCommandTest {
	private static final RectF OLD = new RectF(0, 0, 100, 50);
	private static final RectF NEW = new RectF(10, 10, 210, 110);
	private int relocations;

	@Test
	public void redoAndUndoApplyTheNewAndOldBoundsAndAngleAndTellTheCanvas() {
		EventBusManager bus = new EventBusManager();
		CanvasView canvas = new CanvasView(RuntimeEnvironment.getApplication());
		Recorder objects = new Recorder();
		canvas.objectListener = Recorder.of(CanvasView.OnObjectListener.class, objects);
		bus.setCanvasView(canvas);
		// Anonymous stage whose only change is counting relocations, so the test can check how
		// often the command triggers them.
		AbstractStage stage = new AbstractStage(new ModeContext(bus)) {
			@Override
			void relocateFrontAndBackSprites() {
				relocations++;
			}
		};
		ObjectInfo info = new ObjectInfo();
		for (AbstractSprite sprite : new AbstractSprite[] {new AbstractSprite(info, OLD, 30) { }, new FixedAngleSprite(info, OLD, 30)}) {
			// Moves from OLD at 30 degrees to NEW at 90 degrees, as the asserts after redo and
			// undo show.
			StrokeBasedSpriteModifyCommand command = new StrokeBasedSpriteModifyCommand(sprite, stage, OLD, NEW, 90, 30);
			RectF dirty = command.redo();
			assertEquals(NEW, sprite.rect);
			assertEquals(90, sprite.angle, 0.001);
			// The dirty area is the union of the sprite's old bounds at 30 degrees and its new
			// computed bounds.
			RectF expected = new AbstractSprite(info, OLD, 30) { }.computeBounds();
			expected.union(sprite.computeBounds());
			assertEquals(expected, dirty);
			command.setIsList(true);
			command.undo();
			assertEquals(OLD, sprite.rect);
			assertEquals(30, sprite.angle, 0.001);
			command.notifyRedoEvent();
			command.notifyUndoEvent();
		}
		// Two loop passes leave two relocations, so each redo-undo pass relocates exactly once.
		assertEquals(2, relocations);
		String changed = "onObjectChanged[" + info;
		// Each pass logs a redo notice (false, true) followed by an undo notice (true, false).
		assertEquals(Arrays.asList(changed + ", false, true]", changed + ", true, false]", changed + ", false, true]", changed + ", true, false]"),
				objects.calls);
	}
}
