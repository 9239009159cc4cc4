/*
 * Wraps one list row view and finds its native-name and foreign-name text views by id only on
 * first request, caching each in a field so later calls skip the view search.
 */
package de.calvanix.app.learn.language.adapter;

import android.view.View;
import android.widget.TextView;

import de.calvanix.app.learn.language.ui.R;

public final class LessonItemHolder {
    private transient TextView nativeNameView;
    private transient TextView foreignNameView;
    private final transient View view;

    public LessonItemHolder(View view) {
        super();
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public TextView getForeignNameView() {
        // A null field means not yet looked up; if the row has no view with this id, findViewById
        // returns null and the search repeats on every call.
        if (foreignNameView == null) {
            foreignNameView = (TextView) view
                    .findViewById(R.id.lessons_item_name_foreign);
        }
        return foreignNameView;
    }

    public TextView getNativeNameView() {
        if (nativeNameView == null) {
            nativeNameView = (TextView) view
                    .findViewById(R.id.lessons_item_name_native);
        }
        return nativeNameView;
    }
}
