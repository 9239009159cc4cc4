package de.calvanix.app.learn.language.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.google.android.gms.analytics.HitBuilders;

import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.download.HttpDownloader;
import de.calvanix.app.learn.language.installer.LessonUpdater;
import de.calvanix.app.learn.language.model.ItemType;
import de.calvanix.app.learn.language.model.Lesson;
import de.calvanix.app.learn.language.data.LessonLoadException;
import de.calvanix.app.learn.language.data.LessonRepository;
import de.calvanix.app.learn.language.util.AppHelper;
import de.calvanix.app.learn.language.xml.LessonParser;

import java.util.List;

/**
 * <p>Activity to show the initial screen of the app. User can go from here to the following screens:</p>
 * <ul>
 * <li>Lesson selector</li>
 * <li>Travel guide</li>
 * <li>Settings (language selection)</li>
 * <li>Help</li>
 * </ul>
 */
public final class MainActivity extends BaseMenuActivity implements View.OnLongClickListener {
	
	/** Number of lessons in a progress item. */
	private static final int progressStepSize = 11;
	
	/** Upper limit of progress levels. */
	private static final int maxProgressLevel = 10;
	
	/** Prefix of the lesson flag resources. */
	private static final String langFlagPrefix = "lang_";
	
	/** Prefix string of the string-Ids of the language names. */
	private static final String langTitlePrefix = "lang_";
	
	/** Identifier used for lesson entries in Google Analytics. */
	private static final String lessonType = "lesson";
	
	/** Identifier used for reminder entries in Google Analytics. */
	private static final String reminderType = "reminder";
	
	/** Index of the card initially visible when starting the app. */
	private static final int initialIndex = 0;
	
	/** All-purpose layout inflater. */
	private transient LayoutInflater layoutInflater;
	
	/** Index of the last added item. */
	private transient int flipperIndex;
	
	/** Flipper object, used to switch between different cards. */
	private transient ViewFlipper viewFlipper;
	
	/** Last item the user clicked on (used by the context menu). */
	private transient View longClickedView;
	
	
	/**
	 * Builds the landing screen once per instance. The lesson list is filled in onResume, so it is
	 * rebuilt each time the user comes back from another screen.
	 */
	@Override
    protected void onCreate(final Bundle savedInstanceState) { 
		// Initialize activity
        super.onCreate(savedInstanceState);
        
        // Hide "Up" button
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        
        // Load content
        setContentView(R.layout.main);
        
        // Initialize layout inflater
        this.viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        // Both fields must be set before the cards below are added and before onResume inflates
        // the overview items.
        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // If this is the first start of the app, show welcome screen
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // A missing key counts as true, so the welcome card shows on every start until
        // doCloseWelcome stores false.
        if (preferences.getBoolean("showWelcomeScreen", true)) {
        	this.showWelcomeCard();
        }
        
        // On odd days, show the unlock reminder if PRO features are still locked
        if (AppHelper.isOddDay() && (AppHelper.getUnlockState(this) < 1)) {
        	// This must run after showWelcomeCard. It inserts at flipperIndex, which is 1 when the
        	// welcome card was added, so the unlock card lands behind it.
        	this.showUnlockCard();
        }
        
        // Check if the previously installed lesson files have to be updated by a newer version.
        this.checkForUpgrade();
		
		// Cancel pending notifications.
		AlarmClock.cancelNotifications(this);
		
		// Reset file cache (PRO)
		AppHelper.resetCache();
		
		// Check if the phone is connected to the internet.
		if (!HttpDownloader.isOnline(this)) {
			AppLinks.showShortToast(this, this.getString(R.string.no_inet_hint));
		}
	}
	
	
	/** Obtain current package version and compare it to the version stored in the preferences. */
	private void checkForUpgrade() {
		// Get current package version.
		final PackageManager manager = getPackageManager();
		PackageInfo info = null;
		// A missing stored version counts as 1. A first install with version code 1 triggers no
		// update, while any higher code does.
		int oldVersion = 1;
		
		try {
			info = manager.getPackageInfo(getPackageName(), 0);
			final int currentVersion = info.versionCode;
			
			// Get previous package version from preferences
			final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			oldVersion = preferences.getInt("APP_VERSION_CODE", 1);
			
			// An equal or lower code leaves the files and the stored code untouched. Example:
			// stored 3 and installed 5 calls updateForVersion(5, 3) once.
			if (currentVersion > oldVersion) {
				// Version is newer. File system has to be updated.
				LessonUpdater.updateForVersion(currentVersion, oldVersion);
				
				// Store new version number in preferences.
				final SharedPreferences.Editor preferenceEditor = preferences.edit();
				// The code is stored only after the update has returned. If the update throws, the
				// old code stays and the update runs again on the next start.
				preferenceEditor.putInt("APP_VERSION_CODE", currentVersion);
				preferenceEditor.commit();
			}
			
		} catch (PackageManager.NameNotFoundException e) {
			// Unable to obtain current package version.
			Log.e("upgrade", "unable to get version code.", e);
		}
	}
	
	@Override
    protected void onResume() {
		// Reset the PRO cache if the starting intent requests it.
		final Bundle extras = getIntent().getExtras();

		// Only the presence of the key matters; its value is never read. The reset repeats on
		// every resume while the starting intent carries the key.
		if ((extras != null) && (extras.containsKey("clear_pro_cache"))) {
			AppHelper.resetCache();
		}
		
		AlarmClock.scheduleAlarm(this);
		
        super.onResume();
        
        // Refresh lesson list
        this.populateOverview();
        
        // Show action bar
        getSupportActionBar().show();
    }
	
	
	/** Fill main screen with the saved overview. */
	private void populateOverview() {
		// Reset container, remove all views
		final LinearLayout container = (LinearLayout) findViewById(R.id.OverviewContainer);
		// The overview is rebuilt from scratch on every call, so the old views are removed first
		// to avoid duplicates.
		container.removeAllViews();

		try {
			// Load lessons from the file system.
			final List<Lesson> list = LessonRepository.loadLessons(this);

			// Toggle visibility of "Advanced" button.
			this.updateSettingsVisibility(list.size());
			
			// Store language pair of last lesson item.
			String lastLangPair = "";
			
			// Keep track if we should add a reminder button.
			boolean needReminder = false;
			
			// Lessons of one language pair are expected to follow each other. A header is added
			// whenever the pair differs from the previous item, so a pair that reappears later
			// gets a second header.
			for (final Lesson lesson : list) {
				// Special treat for Reminders or Lessons
				final View view;
				
				if (lesson.getType() == ItemType.LESSON) {
					// It's a normal lesson
					view = this.layoutInflater.inflate(R.layout.main_item_lesson, container, false);
					// The travel guide button inside a lesson item carries the pair string,
					// because doOpenTravelGuide casts its tag to String.
					view.findViewById(R.id.main_item_travelguide).setTag(lesson.getLanguagePair());
				} else {
					// Its a reminder
					view = this.layoutInflater.inflate(R.layout.main_item_reminder, container, false);
				}
				
				// Write title data to view
				((TextView) view.findViewById(R.id.upcoming_lesson_number)).setText(String.valueOf(lesson.getNumber()));
				((TextView) view.findViewById(R.id.upcoming_title_native)).setText(lesson.getNativeTitle());
				((TextView) view.findViewById(R.id.upcoming_title_foreign)).setText(lesson.getForeignTitle());
				
				// doOpenItem and both context menu callbacks cast this tag back to Lesson. Every
				// view passed to registerItemMenu must carry a Lesson.
				view.setTag(lesson);
				
				// Show done / todo hints and test if there is a next lesson
				if (lesson.isDone()) {
					view.findViewById(R.id.upcoming_done).setVisibility(View.VISIBLE);
					
					// A done lesson shows the "next" hint only if a file for number + 1 exists.
					// Done reminders always get the "no lesson" hint.
					if ((lesson.getType() == ItemType.LESSON) && (LessonParser.hasLesson(this, lesson.getLanguagePair(), lesson.getNumber() + 1))) {
						view.findViewById(R.id.next_lesson_hint).setVisibility(View.VISIBLE);
					} else {
						// This is the last lesson of this languagepair.
						view.findViewById(R.id.no_lesson_hint).setVisibility(View.VISIBLE);
					}
					
				} else if (lesson.getType() == ItemType.LESSON) {
					// Todo tag added to lesson item
					view.findViewById(R.id.do_lesson_hint).setVisibility(View.VISIBLE);
				}
				
				// Decorate item based on the item state.
				this.decorateItem(view, lesson);
				// Grouping key made of native and foreign code joined by '_', for example "de" and
				// "en" give "de_en".
				final String langpair = new StringBuilder().append(lesson.getNativeLanguage()).append('_').append(lesson.getForeignLanguage()).toString();
				
				// Add header view?
				if (!langpair.equals(lastLangPair)) {
					// If there was a reminder in the last language, add reminder button.
					if (needReminder) {
						// needReminder still describes the previous item here, so the travel guide
						// button closes the old group before the new header is added.
						this.addTravelGuideItem(container, lastLangPair);
					}
					
					// Add header and remember this language pair.
					this.addLessonHeader(container, lesson);
					lastLangPair = langpair;
				}
				
				// This is updated after the header check on purpose. Moving it above would attach
				// the button to the wrong group.
				needReminder = (lesson.getType() != ItemType.LESSON);
				
				// Make view clickable.
				this.registerItemMenu(view);
				container.addView(view);
			}
			
			// End of list.
			if (needReminder) {
				// Last item was a reminder, add travel guide button to the end.
				this.addTravelGuideItem(container, lastLangPair);
			}
			
		} catch (final LessonLoadException e) {
			// Error while loading file(s).
			Navigator.showSdError(this);
		}
	}
	
	
	/**
	 * <p>Toggle visibility of the "Advanced Settings" button.</p>
	 * <p>The settings button should only be visible, if no lessons could be found.</p>
	 * 
	 * @param numberOfLessons
	 * 		Number of lessons found.
	 */
	private void updateSettingsVisibility(final int numberOfLessons) {
		if (numberOfLessons == 0) {
			findViewById(R.id.main_button_settings).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.main_button_settings).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Adds a language header to the list of items.
	 * 
	 * @param container
	 * 		Container view. Header will be added to.
	 * 
	 * @param firstItem
	 * 		The first item with this language pair. Used to determine information for the header item.
	 */
	private void addLessonHeader(final LinearLayout container, final Lesson firstItem) {
		// Add a header item.
		final View view = this.layoutInflater.inflate(R.layout.main_header, container, false);
		
		// Set flag image for header
		final int resId = this.getFlagResourceId(firstItem);
		// getFlagResourceId returns 0 when no drawable "lang_<code>" exists, and getDrawable(0)
		// throws Resources.NotFoundException. Every foreign language therefore needs such a flag.
		final Drawable drawable = getResources().getDrawable(resId);
		((ImageView) view.findViewById(R.id.upcoming_lang)).setImageDrawable(drawable);
		
		// Set language title
		final String langTitle = this.getLanguageTitle(firstItem.getForeignLanguage());
		((TextView) view.findViewById(R.id.upcoming_header_title)).setText(langTitle);
		
		// Set progress level
		this.bindProgress(firstItem, view);
		
		// The header carries the first Lesson of its group, so a long press on the header acts on
		// that lesson.
		view.setTag(firstItem);
		this.registerItemMenu(view);
		container.addView(view);
	}
	
	
	/**
	 * <p>Add a button to open the travel guide.</p>
	 * 
	 * @param container
	 * 		LinearLayout that holds all items.
	 * 
	 * @param langcode
	 * 		LangPair code of the last lesson that was added.
	 */
	private void addTravelGuideItem(final LinearLayout container, final String langcode) {
		final View view = this.layoutInflater.inflate(R.layout.main_item_travelguide, container, false);
		// This item is tagged with the pair string, not a Lesson, and is never registered for the
		// context menu, whose handlers cast tags to Lesson.
		view.setTag(langcode);
		container.addView(view);
	}
	
	
	/**
	 * Get resource ID of the flag of the lesson's foreign language.
	 * 
	 * @param lesson
	 * 		Lesson item.
	 * 
	 * @return
	 * 		ID of the flag drawable.
	 */
	public int getFlagResourceId(final Lesson lesson) {
		// Example: foreign language "fr" looks up drawable "lang_fr". The result is 0 when no such
		// drawable exists.
		return this.getResources().getIdentifier(langFlagPrefix + lesson.getForeignLanguage(), "drawable", this.getPackageName());
	}
	
	
	/**
	 * Get localized title of a language by language code.
	 * 
	 * @param language
	 * 		Language code.
	 * 
	 * @return
	 * 		Localized title of the language.
	 */
	public String getLanguageTitle(final String language) {
		// Looks up string "lang_<code>_title". An unknown code yields id 0, and getString then
		// throws Resources.NotFoundException.
		return this.getString(this.getResources().getIdentifier(langTitlePrefix + language + "_title", "string", this.getPackageName()));
	}
	
	
	/**
	 * Register the context menu of an item and make it long clickable.
	 * 
	 * @param view
	 * 		View to modify.
	 */
	private void registerItemMenu(final View view) {
		registerForContextMenu(view);
		// onLongClick records the view before the context menu opens, because
		// onContextItemSelected receives no view.
		view.setOnLongClickListener(this);
	}
	
	
	/**
	 * Update the progress icon of an lesson item.
	 * 
	 * @param lesson
	 * 		Lesson to use as a basis.
	 * 
	 * @param view
	 * 		View to update.
	 */
	protected void bindProgress(final Lesson lesson, final View view) {
		// Get progress step and validate if the item exists.
		// Set progress level
		final int lessonNumber = lesson.getNumber();
		// There are eleven lessons per level, starting at level 1. Lessons 0 to 10 give 1, lessons
		// 11 to 21 give 2, and lesson 25 gives 3.
		final int progressLevel = (lessonNumber / progressStepSize) + 1;
		// The level is capped at 10, which is reached from lesson 99 on (99 / 11 + 1 = 10).
		// Without the cap, lesson 110 would give 11.
		final int itemId = (progressLevel <= maxProgressLevel ? progressLevel : maxProgressLevel); 
		
		final int resId = getResources().getIdentifier("progress" + itemId, "drawable", getPackageName());
		
		// getIdentifier returns 0 for a missing "progressN" drawable. In that case the image keeps
		// its layout state.
		if (resId > 0) {
			// Set progress image if it exists.
			final Drawable drawable = getResources().getDrawable(resId);
			final ImageView img = (ImageView) view.findViewById(R.id.upcoming_progress);
			img.setImageDrawable(drawable);
			img.setVisibility(View.VISIBLE);
		}
	}
	
	
	/**
	 * <p>Hook to decorate a lesson item; currently does nothing.</p>
	 * 
	 * @param view
	 * 		View to modify.
	 * 
	 * @param lesson
	 * 		Lesson to read data from.
	 */
	private void decorateItem(final View view, final Lesson lesson) {
	}
	
	
	/** Show the welcome card to the new user. */
	private void showWelcomeCard() {
		// Add welcome card to view flipper.
		final LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The flipper is passed only for layout parameters; addView below does the attaching.
		final View welcomeCard = inflator.inflate(R.layout.welcome, this.viewFlipper, false);
		final TextView textView = (TextView) welcomeCard.findViewById(R.id.welcomeText);
		textView.setText(Html.fromHtml(textView.getText().toString()));
		// The card is inserted in front of any card at flipperIndex and shown at once. The index
		// is then advanced so later cards go behind it.
		this.viewFlipper.addView(welcomeCard, this.flipperIndex);
		
		// Show welcome card.
		this.viewFlipper.setDisplayedChild(this.flipperIndex);
		this.flipperIndex++;
	}
	
	
	/** Show an unlock card (PRO feature) to the user. */
	private void showUnlockCard() {
		final LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View welcomeCard = inflator.inflate(R.layout.unlock, this.viewFlipper, false);
		final TextView textView = (TextView) welcomeCard.findViewById(R.id.unlockText);
		textView.setText(Html.fromHtml(textView.getText().toString()));
		// flipperIndex is left unchanged after this card.
		this.viewFlipper.addView(welcomeCard, this.flipperIndex);
		
		// Show unlock card if no other card was added before it.
		if (this.flipperIndex == 0) {
			// This card is shown only when no welcome card was inserted; otherwise the welcome
			// card stays on screen.
			this.viewFlipper.setDisplayedChild(0);
		}
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Load menu items
		final MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
		
		// Load the share provider
		final ShareActionProvider shareActionProvider = (ShareActionProvider) menu.findItem(R.id.menu_share).getActionProvider();
		// Share choices are remembered in this history file. The share intent is built once, when
		// the menu is created.
		shareActionProvider.setShareHistoryFileName("share_history.xml");
		shareActionProvider.setShareIntent(this.createShareIntent());
		
		// Remove unlock hint if PRO features are unlocked.
		if (AppHelper.getUnlockState(this) > 0) {
			// Same rule as in onCreate: any state above 0 counts as unlocked.
			menu.removeItem(R.id.menu_unlock);
		}
		
		return true;
	}

	
	/**
	 * <p>Close the welcome card on the landing page.</p>
	 * 
	 * @param source
	 * 		Clicked view.
	 */
	public void doCloseWelcome(final View source) {
		vibrateIfEnabled();
		
		// Store information
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		final SharedPreferences.Editor preferenceEditor = preferences.edit();
		preferenceEditor.putBoolean("showWelcomeScreen", false);
		// commit writes synchronously, so the flag is stored before the card is removed.
		preferenceEditor.commit();
		
		// Hide card
		final View welcomeScreen = this.viewFlipper.findViewById(R.id.WelcomeScreen);
		// The card is only removed here. On a later onCreate the stored flag keeps it from being
		// added again.
		this.viewFlipper.removeView(welcomeScreen);
	}
	
	
	/**
	 * <p>Remove the unlock card from the view flipper.</p>
	 * 
	 * @param source
	 * 		Clicked view.
	 */
	public void doCloseUnlock(final View source) {
		vibrateIfEnabled();
		
		// Hide card
		final View unlockScreen = this.viewFlipper.findViewById(R.id.UnlockScreen);
		this.viewFlipper.removeView(unlockScreen);
	}
	
	
	/**
	 * <p>Open unlock information.</p>
	 * 
	 * @param source
	 * 		Clicked view
	 */
	public void doUnlock(final View source) {
		vibrateIfEnabled();
		Navigator.openUnlockApp(this);
	}
	
	
	/**
	 * <p>Open the market page.</p>
	 * 
	 * @param source
	 * 		Clicked view
	 */
	public void doOpenMarketPage(final View source) {
		vibrateIfEnabled();
		Navigator.openMarket(this);
	}

	/**
	 * <p>Close the main window and finish the application.</p>
	 * 
	 * @param source
	 * 		Clicked view.
	 */
	public void doCloseWindow(final View source) {
		vibrateIfEnabled();
		finish();
	}
	
	/**
	 * <p>Open help activity.</p>
	 * 
	 * @param source
	 * 		Clicked view
	 */
	public void doShowHelp(final View source) {
		vibrateIfEnabled();
		Navigator.openHelp(this);
	}
	
	
	/**
	 * <p>Open a lesson item and send statistic information.</p>
	 * 
	 * @param source
	 * 		Clicked view.
	 */
	public void doOpenItem(final View source) {
		vibrateIfEnabled();
		final Lesson lesson = (Lesson) source.getTag();
		// This uses the same "native_foreign" form as the grouping key in populateOverview.
		// LessonActivity and ReminderActivity receive it as "language_pair".
		final String langPair = new StringBuilder().append(lesson.getNativeLanguage()).append('_').append(lesson.getForeignLanguage()).toString();
		
		// Screen name used for the statistics event.
		String screen;
		
		if (lesson.getType() == ItemType.LESSON) {
			// Start lesson
			final Intent intent = new Intent(this, LessonActivity.class);
			
			intent.putExtra("language_pair", langPair);
			intent.putExtra("lesson", lesson.getNumber());
			startActivity(intent);
			screen = lessonType;
		} else {
			// Start reminder
			final Intent intent = new Intent(this, ReminderActivity.class);
			intent.putExtra("language_pair", langPair);
			intent.putExtra("lesson", lesson.getNumber());
			startActivity(intent);
			screen = reminderType;
		}
		
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		// A missing preference counts as true. Events are sent unless statistics are switched off
		// or analytics is inactive.
		if (this.isAnalyticsActive() && preferences.getBoolean("collectStatistics", true)) {
			// Track lesson/remminder access in Google Analytics
			final HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
				.setCategory("language_pair")
				.setAction(screen)
				.setLabel(langPair)
				.setValue(lesson.getNumber());

			final ApplicationWrapper application = (ApplicationWrapper) this.getApplication();
			application.getTracker().send(eventBuilder.build());
		}
	}
	
	
	/**
	 * <p>Open the travel guide / download button.</p>
	 * 
	 * @param source
	 * 		Clicked view.
	 */
	public void doOpenTravelGuide(final View source) {
		vibrateIfEnabled();
		// Only views tagged with a pair string may call this; a Lesson tag would throw
		// ClassCastException.
		final String langPair = (String) source.getTag();
		Navigator.openTravelGuide(this, langPair);
	}


	/**
	 * <p>Show language selection / advanced settings.</p>
	 * 
	 * @param source
	 * 		Clicked view.
	 */
	public void doShowLanguages(final View source) {
		vibrateIfEnabled();
		final Intent intent = new Intent(this, PreferencesActivity.class);
		intent.putExtra("subset", "languages");
		startActivity(intent);
	}
	
	/**
	 * Show context menu for main items.
	 * 
	 * @param menu
	 * 		Menu to populate.
	 * 
	 * @param v
	 * 		View that was clicked. Contains lesson as a tag.
	 * 
	 * @param menuInfo
	 * 		Information about the menu topic.
	 */
	@Override
	public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	    
		// This is called only for views passed to registerItemMenu, which all carry a Lesson tag.
		final Lesson lesson = (Lesson) v.getTag();

	    // Add "Lesson" menu entry if this is no reminder.
	    if (lesson.getType() == ItemType.LESSON) {
	    	// Reminders can't be controlled.
	    	menu.add(0, R.id.menu_control, 0, R.string.menu_control);
	    }
	    
	    // These entries are added for both lessons and reminders.
	    menu.add(0, R.id.reselect, 0, R.string.menu_lessons);
	    menu.add(0, R.id.menu_podcast, 0, R.string.menu_podcast);
	    menu.add(0, R.id.menu_travelguide, 0, R.string.menu_travelguide);
		menu.setHeaderTitle(this.getLanguageTitle(lesson.getForeignLanguage()));
		menu.setHeaderIcon(this.getFlagResourceId(lesson));
	}
	
	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		// This relies on onLongClick having stored the pressed view before the menu opened.
		final Lesson lesson = (Lesson) longClickedView.getTag();
		
		switch (item.getItemId()) {
			case R.id.menu_control:
				Navigator.openReminder(this, lesson.getLanguagePair(), lesson.getNumber());
				break;
			case R.id.reselect:
				Navigator.openLessons(this, lesson.getLanguagePair(), false);
				break;
			case R.id.menu_podcast:
				Navigator.openPodcast(this, lesson.getLanguagePair(), lesson.getNumber());
				break;
			case R.id.menu_travelguide:
				Navigator.openTravelGuide(this, lesson.getLanguagePair());
				break;
		}
		
		// Returns true for every id, including unknown ones, so the selection is always reported
		// as handled.
		return true;
	}
	
	
	/**
	 * Show context menu when the view is long clicked.
	 * 
	 * @param view
	 * 		View that was clicked.
	 * 
	 * @return
	 * 		True if the handler consumed the event.
	 */
	@Override
	public boolean onLongClick(final View view) {
		longClickedView = view;
		// Returning false lets the long click go on to the context menu registered for the view.
		// Returning true would stop the menu from opening.
		return false;
	}
	
	
	/**
	 * <p>Open the lesson chosen in the lesson selector.</p>
	 * 
	 * @param requestCode
	 * 		Request code passed to this method.
	 * 
	 * @param resultCode
	 * 		Result code passed to this method.
	 * 
	 * @param data
	 * 		Additional data passed to this method.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// No item was long clicked in this instance (e.g. it was recreated): no lesson is known.
		final Lesson lesson = longClickedView == null ? null : (Lesson) longClickedView.getTag();
		
		// Test if this is a response of the lesson selector
		if (requestCode == LESSON_SELECTOR_REQUEST_CODE) {
			// A long-pressed lesson is required here, because the chosen number is combined with
			// that lesson's pair.
			if (resultCode == RESULT_OK && lesson != null) {
				final Intent intent = new Intent(this, LessonActivity.class);
				// -1 is passed on when the result holds no lesson number.
				intent.putExtra("lesson", data.getIntExtra("lesson", -1));
				intent.putExtra("language_pair", lesson.getLanguagePair());
				startActivity(intent);
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
}
