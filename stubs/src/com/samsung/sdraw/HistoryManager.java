// Stand-in for the S Pen SDK's drawing history: it holds the listener told of undo/redo changes.
package com.samsung.sdraw;

public class HistoryManager {
	public CanvasView.OnHistoryChangeListener mHistoryChangeListener;
}
