// Stand-in for the S Pen SDK's scale change event.
package com.samsung.sdraw;

public class OnChangeScale extends ScaleEvent {
	public OnChangeScale(final EventBusManager manager, final float scale) {
		super(manager);
		this.scale = scale;
	}
}
