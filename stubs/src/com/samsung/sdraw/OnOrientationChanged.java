// Stand-in for the S Pen SDK's orientation change event.
package com.samsung.sdraw;

public class OnOrientationChanged extends OrientationChangedEvent {
	public OnOrientationChanged(final EventBusManager manager, final boolean orientation) {
		super(manager);
		this.orientation = orientation;
	}
}
