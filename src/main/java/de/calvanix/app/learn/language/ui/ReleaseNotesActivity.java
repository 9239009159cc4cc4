/*
 * Loads the bundled release notes text asset into a TextView and shows it in the help font from
 * the assets.
 */
package de.calvanix.app.learn.language.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Activity to display some release notes.
 */
public final class ReleaseNotesActivity extends BaseMenuActivity {

	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.release_notes);

	    try {
	        InputStream is = getAssets().open("txt/release_notes.txt");

	        // The buffer is sized from available() and filled with a single read; the bytes are
	        // decoded with the platform default charset.
	        int size = is.available();
	        byte[] buffer = new byte[size];
	        is.read(buffer);
	        is.close();

	        String content = new String(buffer);

			TextView tvContent = (TextView) findViewById(R.id.release_notes_body);
			tvContent.setText(content);
			tvContent.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/help_font.ttf"));
		} catch (IOException e) {
			// A read failure propagates out of onCreate as an unchecked exception.
			throw new IllegalStateException(e);
		}
	}

}
