// Stand-in for the S Pen SDK's scale change event.
package com.samsung.sdraw;

public class EventBusManager$OnChangeScale extends EventBusManager$ScaleEvent {
	public EventBusManager$OnChangeScale(final EventBusManager manager, final float scale) {
		super(manager);
		this.scale = scale;
	}
}
