package de.calvanix.app.learn.language.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import de.calvanix.app.learn.language.model.Lesson;
import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.xml.LessonParseException;
import de.calvanix.app.learn.language.xml.LessonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesson selector: lists the lessons of a language pair. A pick is returned to the caller, or
 * opens the lesson when the selector was started from the main screen.
 */
public final class LessonsActivity extends AnalyticsListActivity {

	/** {@inheritDoc} */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lessons);
		initContent();
	}

	/** Lists the pair's lessons from the first one up to the last one that exists. */
	@Override
	protected void initContent() {
		final List<Lesson> lessons = new ArrayList<Lesson>();

		try {
			// Counts up from 1 and stops at the first missing number, so lessons after a gap are
			// not listed. A parse error ends the loop and keeps the lessons read so far.
			for (int number = 1; LessonParser.hasLesson(this, getLanguagePair(), number); number++) {
				lessons.add(LessonParser.loadLesson(this, number, getLanguagePair()));
			}
		} catch (final LessonParseException e) {
			AppLinks.showLongToast(this, getString(R.string.xml_err_read));
		}

		// Set even after an error, with whatever lessons were read.
		setListAdapter(new LessonsAdapter(this, this, R.layout.lessons_list_item, R.id.lessons_item_name_native, lessons));
	}

	/** {@inheritDoc} */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getSupportMenuInflater().inflate(R.menu.lessons_menu, menu);
		return true;
	}

	/** Opens the picked lesson or returns its number to the caller. */
	@Override
	public void onListItemClick(final ListView l, final View v, final int position, final long id) {
		final int number = ((Lesson) l.getItemAtPosition(position)).getNumber();

		// Only the presence of the extra counts, not its value.
		if (getIntent().hasExtra("fromMain")) {
			final Intent intent = new Intent(this, LessonActivity.class);
			intent.putExtra("language_pair", getLanguagePair());
			intent.putExtra("lesson", number);
			startActivity(intent);
		} else {
			// The caller reads the lesson extra. LessonActivity falls back to -1 without it.
			setResult(RESULT_OK, new Intent().putExtra("lesson", number));
		}
		// The selector closes in both cases.
		finish();
	}

	/** {@inheritDoc} */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return Navigator.handleOptionsItem(this, getLanguagePair(), item, 0);
	}

}
