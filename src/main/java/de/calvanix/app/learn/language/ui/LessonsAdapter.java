/*
 * Builds one list row per Lesson. It inflates the row with the owning LessonsActivity's inflater
 * and fills in the lesson number and the native and foreign titles. It then shows stored card
 * images in as many thumbnail slots as the row layout defines.
 */
package de.calvanix.app.learn.language.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import de.calvanix.app.learn.language.download.Storage;
import de.calvanix.app.learn.language.model.Lesson;
import de.calvanix.app.learn.language.model.LessonItemViewHolder;

import java.util.List;

/**
 * Lists lessons with number, names and thumbnails
 */
class LessonsAdapter extends ArrayAdapter {

	final LessonsActivity activity;

	public LessonsAdapter(LessonsActivity activity, final Context context, final int resource,
			final int textViewResourceId, final List objects) {
		super(context, resource, textViewResourceId, objects);
		this.activity = activity;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// Get the data item for this position
		final Lesson lesson = (Lesson) getItem(position);
		// A new row is inflated on every call, and convertView is not consulted.
		final View rowView = activity.getInflater().inflate(R.layout.lessons_list_item, parent, false);
		final LessonItemViewHolder holder = new LessonItemViewHolder(rowView);

		// Show lesson's name in native and foreign languages
		holder.getNumberView().setText(String.valueOf(lesson.getNumber()));
		holder.getNativeNameView().setText(lesson.getNativeTitle());
		holder.getForeignNameView().setText(lesson.getForeignTitle());
		bindThumbnails(holder, lesson.getNumber());

		return rowView;
	}

	/**
	 * @param holder Element holder
	 * @param lessonNumber Number of lesson
	 */
	private void bindThumbnails(final LessonItemViewHolder holder, final Integer lessonNumber) {
		// Slots are looked up by the names listentry_thumbnail1 up to listentry_thumbnail20, and
		// card i goes into slot i+1. The loop stops at the first name the row lacks. For a layout
		// with five slots, i runs from 0 to 4 and the loop breaks at i = 5.
		for (int i = 0; i < 20; i++) {
			final int slotId = activity.getResources().getIdentifier("listentry_thumbnail" + (i + 1), "id",
					activity.getPackageName());
			if (holder.getItemView().findViewById(slotId) == null) {
				// No more thumbnail slots in layout
				break;
			}

			final Drawable image = Drawable.createFromPath(Storage.lessonFilePath("card", activity.getLanguagePair(),
					lessonNumber.intValue(), i));
			// Drawable.createFromPath returns null when the card file is missing or cannot be
			// decoded, and the slot then keeps the visibility set by its layout.
			if (image != null) {
				holder.getImageView(i, slotId).setImageDrawable(image);
				holder.getImageView(i, slotId).setVisibility(View.VISIBLE);
			}
		}
	}

}
