// Stand-in for the S Pen SDK's undo/redo state listener.
package com.samsung.spensdk.applistener;

public interface HistoryUpdateListener {
	void onHistoryChanged(boolean undoable, boolean redoable);
}
