// Stand-in for the S Pen SDK's video play event.
package com.samsung.sdraw;

public class EventBusManager$onVideoObjectPlay extends EventBusManager$VideoEvent {
	public EventBusManager$onVideoObjectPlay(final EventBusManager manager, final ObjectInfo objectId) {
		super(manager);
		this.objectId = objectId;
	}
}
