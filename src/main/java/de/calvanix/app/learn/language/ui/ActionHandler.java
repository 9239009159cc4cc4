package de.calvanix.app.learn.language.ui;

import com.actionbarsherlock.view.MenuItem;

/**
 * Handles user actions from the action bar.
 */
public interface ActionHandler {

	/**
	 * Closes the screen
	 */
	void closeScreen();

	/**
	 * Handler for option menu click events.
	 *
	 * @param item
	 *           {@inheritDoc}
	 * @return whether the menu item was handled
	 */
	public abstract boolean onOptionsItemSelected(final MenuItem item);

}
