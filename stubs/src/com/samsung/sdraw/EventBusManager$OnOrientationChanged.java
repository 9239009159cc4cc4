// Stand-in for the S Pen SDK's orientation change event.
package com.samsung.sdraw;

public class EventBusManager$OnOrientationChanged extends EventBusManager$OrientationChangedEvent {
	public EventBusManager$OnOrientationChanged(final EventBusManager manager, final boolean orientation) {
		super(manager);
		this.orientation = orientation;
	}
}
