/*
 * Checks Vector2's in-place rotations, normalisation and scaling on the 3-4-5 vector, comparing
 * components within 1e-9.
 */
package de.calvanix.app.geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Vector2Test {

	private static void assertVector(final double x, final double y, final Vector2 vector) {
		assertEquals(x, vector.getXComponent(), 1e-9);
		assertEquals(y, vector.getYComponent(), 1e-9);
	}

	@Test
	public void rotatesByAnyAngleAndByQuarterTurns() {
		final Vector2 vector = new Vector2(3, 4);
		// A positive angle turns counterclockwise: (3, 4) by pi / 2 gives (-4, 3); rotateByMinus90
		// turns it back and rotateBy90 turns it forward again.
		vector.rotate(Math.PI / 2);
		assertVector(-4, 3, vector);
		vector.rotateByMinus90();
		assertVector(3, 4, vector);
		vector.rotateBy90();
		assertVector(-4, 3, vector);
	}

	@Test
	public void normalizesToUnitLengthAndScales() {
		final Vector2 vector = new Vector2(3, 4);
		// The length is 5, so normalising gives (0.6, 0.8), and scaling that by -5 gives (-3, -4).
		vector.normalize();
		assertVector(0.6, 0.8, vector);
		vector.scale(-5);
		assertVector(-3, -4, vector);
	}
}
