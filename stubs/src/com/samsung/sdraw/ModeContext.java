// Stand-in for the S Pen SDK's drawing-mode context (its name is not in the sources): it holds the event bus of a stage.
package com.samsung.sdraw;

public class ModeContext {
	final EventBusManager mEventBusManager;

	ModeContext(final EventBusManager eventBusManager) {
		this.mEventBusManager = eventBusManager;
	}
}
