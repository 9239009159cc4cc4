/*
 * Base activity that sends every menu item to Navigator with an empty language pair and lesson 0,
 * and closes by finishing.
 */
package de.calvanix.app.learn.language.ui;

import com.actionbarsherlock.view.MenuItem;

public abstract class BaseMenuActivity extends BaseActivity {

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		return Navigator.handleOptionsItem(this, "", item, 0);
	}

	@Override
	public final void closeScreen() {
		finish();
	}

}
