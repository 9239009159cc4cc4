// Stand-in for the S Pen SDK's video play event.
package com.samsung.sdraw;

public class OnVideoObjectPlay extends VideoEvent {
	public OnVideoObjectPlay(final EventBusManager manager, final ObjectInfo objectId) {
		super(manager);
		this.objectId = objectId;
	}
}
