/*
 * Abstract color change event bound to the EventBusManager given at construction, carrying a
 * setting id, a point, a user flag, a view type and a color.
 */
package com.samsung.sdraw;

import android.graphics.Point;

public abstract class ColorChangedEvent {
	/**
	 * These values are compared against viewType in EventBusManager.ColorChangedTask.
	 */
	public static final int PEN_VIEW = 0;
	public static final int TEXT_VIEW = 1;
	public static final int FILL_VIEW = 2;

	protected int settingId;
	protected Point point;
	protected boolean fromUser;
	protected int viewType;
	protected int color;
	final EventBusManager manager;
	
	public ColorChangedEvent( EventBusManager manager) {
		this. manager =  manager; 
	}
}
