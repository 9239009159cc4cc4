package de.calvanix.app.geometry;

/**
 * The class for a two-dimensional vector with coordinates as double values.
 */
public final class Vector2 {

	/**
	 * The x-component of the vector.
	 */
	private transient double xComponent;
	/**
	 * The y-component of the vector.
	 */
	private transient double yComponent;
	
	/**
	 * This is the default constructor, that creates a new vector with (0/0).
	 */
	public Vector2() {
		this.xComponent = 0;
		this.yComponent = 0;
	}
	
	/**
	 * This is the explicit constructor, that sets the component of a new vector.
	 * @param xCo	The x-component.
	 * @param yCo	The y-component.
	 */
	public Vector2(double xCo, double yCo) {
		this.xComponent = xCo;
		this.yComponent = yCo;
	}
	
	/**
	 * This method rotates the vector by the given angle in radians (x1= x0 * cos(angle) - y0 * sin(angle), y1= x0 * sin(angle) + y0 * cos(angle)).
	 * @param angle	The angle that has to be rotated.
	 */
	public void rotate(final double angle) {
		// use temporary double values in order to store the changes made...
		double tempXCo	= this.xComponent * Math.cos(angle) - this.yComponent * Math.sin(angle);
		// This reads the old x, which is why both results go to temporaries first. Assigning
		// xComponent before this line would compute y from the new x.
		double tempYCo	= this.xComponent * Math.sin(angle) + this.yComponent * Math.cos(angle);
		// apply new components...
		this.xComponent	= tempXCo;
		this.yComponent	= tempYCo;
	}
	
	/**
	 * This method rotates the vector by 90°: (x, y) becomes (-y, x).
	 */
	public void rotateBy90() {
		// This is exact, unlike rotate(Math.PI / 2), where cos gives about 6.1e-17 instead of 0.
		// (3, 4) becomes (-4, 3).
		final double temp = -this.yComponent;
		this.yComponent = this.xComponent;
		this.xComponent = temp;
	}
	
	/**
	 * This method rotates the vector by -90°: (x, y) becomes (y, -x).
	 */
	public void rotateByMinus90() {
		// (3, 4) becomes (4, -3); temp holds -x before x is overwritten.
		final double temp = -this.xComponent;
		this.xComponent = this.yComponent;
		this.yComponent = temp;
	}
	
	/**
	 * This method returns the x-component of the vector.
	 * @return	The x-component.
	 */
	public double getXComponent() {
		return this.xComponent;
	}
	
	/**
	 * This method sets the x-component of the vector.
	 * @param value	The x-component.
	 */
	public void setXComponent(double value) {
		this.xComponent = value;
	}
	
	/**
	 * This method returns the y-component of the vector.
	 * @return	The y-component.
	 */
	public double getYComponent() {
		return this.yComponent;
	}
	
	/**
	 * This method sets the y-component of the vector.
	 * @param value	The y-component.
	 */
	public void setYComponent(double value) {
		this.yComponent = value;
	}

	/**
	 * This method normalizes the vector...
	 */
	public void normalize() {
		// find length of vector...
		final double length	= Math.sqrt(Math.pow(this.xComponent, 2) + Math.pow(this.yComponent, 2));
		// (3, 4) has length 5 and becomes (0.6, 0.8). A zero vector gives 0 / 0, so both
		// components turn NaN.
		this.xComponent /= length;		// calculate new x-component...
		this.yComponent /= length;		// calculate new y-component...
	}
	
	/**
	 * This method scales the vector...
	 * @param value The value...
	 */
	public void scale(final double value) {
		// A negative value flips the direction; 0 collapses a finite vector to (0, 0).
		this.xComponent *= value;		// calculate new x-component...
		this.yComponent *= value;		// calculate new y-component...
	}
	
	/**
	 * Sets the components of the vector.
	 * @param x	The x-component.
	 * @param y The y-component.
	 */
	public void set(final double x, final double y) {
		this.xComponent = x;
		this.yComponent = y;
	}

}
