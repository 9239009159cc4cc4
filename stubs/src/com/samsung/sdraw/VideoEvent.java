// Stand-in for the S Pen SDK's video object event.
package com.samsung.sdraw;

public abstract class VideoEvent {
	ObjectInfo objectId;
	final EventBusManager manager;

	public VideoEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}
