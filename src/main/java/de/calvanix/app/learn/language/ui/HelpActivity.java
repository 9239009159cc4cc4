/*
 * Shows the help screen: after the base activity's setup it loads the help layout and fills its
 * body with the help string, read as HTML and set in the help font.
 */
package de.calvanix.app.learn.language.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import de.calvanix.app.util.AppLinks;

/**
 * Activity to display the help text.
 */
public final class HelpActivity extends BaseMenuActivity {

	/** {@inheritDoc} */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		final TextView tvContent = (TextView) findViewById(R.id.help_body);
		tvContent.setText(AppLinks.fromHtml(getString(R.string.help_text)));
		// Typeface.createFromAsset throws when no asset exists at that path, so the font file has
		// to ship with the app.
		tvContent.setTypeface(Typeface.createFromAsset(getAssets(), HELP_FONT_PATH));
	}

}
