/*
 * Caches the views found inside one list item view, so each findViewById runs once per holder.
 * Each getter looks its view up on the first call and returns the stored one afterwards. A lookup
 * that finds nothing stays null and is repeated on the next call.
 */
package de.calvanix.app.learn.language.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.calvanix.app.learn.language.ui.R;

/** A "view holder" for accessing lesson item elements. */
public final class LessonItemViewHolder {

	/**
	 * Cache slots for getImageView; viewIndex must be 0 to 19, or the array access throws.
	 */
	private final transient ImageView[] imageViews = new ImageView[20];

	private final transient View itemView;
	private transient TextView foreignNameView;
	private transient TextView nativeNameView;
	private transient TextView numberView;

	public LessonItemViewHolder(final View itemView) {
		this.itemView = itemView;
	}

	public View getItemView() {
		return itemView;
	}

	public TextView getForeignNameView() {
		if (foreignNameView == null) {
			foreignNameView = (TextView) itemView.findViewById(R.id.lessons_item_name_foreign);
		}

		return foreignNameView;
	}

	public TextView getNativeNameView() {
		if (nativeNameView == null) {
			nativeNameView = (TextView) itemView.findViewById(R.id.lessons_item_name_native);
		}

		return nativeNameView;
	}

	public TextView getNumberView() {
		if (numberView == null) {
			numberView = (TextView) itemView.findViewById(R.id.lessons_item_number);
		}

		return numberView;
	}

	/**
	 * The first resId used for a slot decides its view: later calls with the same index but
	 * another resId still return the cached one.
	 */
	public ImageView getImageView(final int viewIndex, final int resId) {
		if (imageViews[viewIndex] == null) {
			imageViews[viewIndex] = (ImageView) itemView.findViewById(resId);
		}

		return imageViews[viewIndex];
	}

}
