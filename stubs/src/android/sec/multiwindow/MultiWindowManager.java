// Stand-in for Samsung's multi-window framework service (present on Samsung devices only): there is
// no multi-window here, so no app is registered or running, and an app intent only carries its style.
// The drops that reach the window of the activity it is made for go to its drag listener.
package android.sec.multiwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.DragEvent;

import java.util.ArrayList;
import java.util.List;

public class MultiWindowManager {
	public static final int FLAG_STYLE_FREE = 0x1;
	public static final int FLAG_STYLE_PINUP = 0x2;
	public static final int FLAG_STYLE_ZONE_A = 0x4;
	public static final int FLAG_STYLE_ZONE_B = 0x8;
	public static final int FLAG_STYLE_MASK = 0xF;
	public static final int ZONE_A = FLAG_STYLE_ZONE_A;
	public static final int ZONE_B = FLAG_STYLE_ZONE_B;
	public static final int DIRECTION_LEFT = 0x1;
	public static final int DIRECTION_RIGHT = 0x2;

	private final Context context;

	public MultiWindowManager(final Context context) {
		this.context = context;
	}

	public void setOnDragListener(final MWOnDragListener listener) {
		if (context instanceof Activity) {
			((Activity) context).getWindow().getDecorView().setOnDragListener((view, event) -> {
				if (event.getAction() == DragEvent.ACTION_DROP) {
					listener.onDrop(event);
				}
				return true;
			});
		}
	}

	public List getRegisteredList() {
		return new ArrayList();
	}

	public Intent makeIntent(final int style, final Rect rect) {
		return new Intent().putExtra("style", style).putExtra("rect", rect);
	}

	public List getRunningList(final int style) {
		return new ArrayList();
	}

	public static class DragData {
		public int mDragStyle;
		public Rect mDisplayRect;
		public int mDirection;
	}
}
