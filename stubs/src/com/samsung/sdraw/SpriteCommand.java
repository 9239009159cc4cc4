// Stand-in for the S Pen SDK's undoable sprite command.
package com.samsung.sdraw;

import android.graphics.RectF;

public interface SpriteCommand {
	RectF redo();
	RectF undo();
	boolean contains(AbstractSprite sprite);
	void notifyRedoEvent();
	void notifyUndoEvent();
}
