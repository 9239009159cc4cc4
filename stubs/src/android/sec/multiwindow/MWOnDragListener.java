// Stand-in for Samsung's multi-window drag listener (a framework class of Samsung devices only).
package android.sec.multiwindow;

import android.view.DragEvent;

public interface MWOnDragListener {
	void onDrop(DragEvent event);
}
