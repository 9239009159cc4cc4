/*
 * Array adapter that builds one travel guide row per GuideCard, fills the native and foreign name
 * views through a LessonItemHolder, and tags the row with the card id.
 */
package de.calvanix.app.learn.language.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import de.calvanix.app.learn.language.adapter.GuideCard;
import de.calvanix.app.learn.language.adapter.LessonItemHolder;

import java.util.List;

class TravelGuideAdapter extends ArrayAdapter {
    final TravelGuideActivity activity;

    public TravelGuideAdapter(TravelGuideActivity activity, Context context, int resource, int textViewResourceId, List objects) {
        super(context, resource, textViewResourceId, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every element must be a GuideCard, or this cast throws ClassCastException.
        final GuideCard item = (GuideCard) getItem(position);
        final View view = activity.getInflater().inflate(R.layout.travelguide_item, parent, false);

        LessonItemHolder holder = new LessonItemHolder(view);
        holder.getNativeNameView().setText(item.getNativeName());
        holder.getForeignNameView().setText(item.getForeignName());
        // The tag is the card id, so code given only the row view can tell which card it shows.
        view.setTag(item.getId());

        return view;
    }
}
