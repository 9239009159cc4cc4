// Stand-in for the S Pen SDK's drawing stage (part of the renderer): it holds the mode context; it keeps no sprite layers, so there is nothing to relocate.
package com.samsung.sdraw;

public abstract class AbstractStage {
	final ModeContext mModeContext;

	AbstractStage(final ModeContext modeContext) {
		this.mModeContext = modeContext;
	}

	void relocateFrontAndBackSprites() {
	}

	void handleOutOfMemory() {
	}
}
