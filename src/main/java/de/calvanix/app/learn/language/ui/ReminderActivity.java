/*
 * Shows a review screen for one lesson. Each lesson item becomes a mini card showing its native
 * hint, while the foreign answer stays hidden until the card is revealed. A card is revealed when
 * voice recognition on it matches the answer or is abandoned; unlockFullVersion reveals all cards
 * at once. The completedCards set holds the indices of cards not yet revealed: showCards fills it,
 * and onRecognitionAbandoned and unlockFullVersion empty it. Once the set is empty, the Done
 * button appears, and back or close marks the lesson done instead of asking for confirmation.
 * selectedCardIndex ties a recognition request to its later result callbacks.
 */
package de.calvanix.app.learn.language.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.data.LessonRepository;
import de.calvanix.app.learn.language.download.StorageException;
import de.calvanix.app.learn.language.util.AppHelper;
import de.calvanix.app.learn.language.model.Lesson;
import de.calvanix.app.learn.language.model.LessonText;
import de.calvanix.app.learn.language.xml.LessonParseException;
import de.calvanix.app.learn.language.xml.LessonParser;

/**
 * Reminder activity content manager class.
 */
public final class ReminderActivity extends LanguageLessonActivity {

	/**
	 * Prefix of the string resource names for the header titles; the language code is appended to
	 * it.
	 */
	private static final String reminderTitleKey = "reminder_title_";

	// stores all the tiles not yet completed by the student
	private final transient Set completedCards = new HashSet();

	// remembers the current card for which the intent was started, or null if no card is selected
	private transient Integer selectedCardIndex;

	/** Provides the Reminder activity. {@inheritDoc} */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reminder);

		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			int lessonNumber = extras.getInt("lesson");
			showCards(lessonNumber);
			ensureAudioDownloaded(lessonNumber, 0);
		}
	}

	/** {@inheritDoc} */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.reminder_menu, menu);
		return true;
	}

	/** Shows the cards one by one at the reminder screen. */
	private void showCards(int lessonNumber) {
		setLessonNumber(lessonNumber);

		try {
			Lesson lesson = LessonParser.loadLesson(this, lessonNumber, getLanguagePair());

			showReminderHeader(lesson);

			LinearLayout miniCardContainer = (LinearLayout) findViewById(R.id.minicard_container);
			
			// Cards are added in order, so a card's index equals its child position in the
			// container, which every later getChildAt relies on.
			int cardIndex = 0;
			Iterator iterator = lesson.getItems().iterator();
			while (iterator.hasNext()) {
				LessonText card = (LessonText) iterator.next();
				// Inflated with attachToRoot false, so the card is added explicitly below after
				// its tags are set.
				View miniCard = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.reminder_card, miniCardContainer, false);

				TextView enterText = (TextView) miniCard.findViewById(R.id.card_text_to_enter_native);
				enterText.setText(AppLinks.fromHtml(card.getHint()));

				TextView foreignEnterText = (TextView) miniCard.findViewById(R.id.card_text_to_enter_foreign);
				foreignEnterText.setText(AppLinks.fromHtml(card.getAnswer()));

				setCardTags(miniCard, cardIndex);
				// Every card starts out unrevealed; the int is boxed to an Integer, which matches
				// the Integer tags used for lookups.
				completedCards.add(cardIndex);
				miniCardContainer.addView(miniCard);

				cardIndex++;
			}
		} catch (LessonParseException e) {
			// When parsing fails, a toast is shown and the screen stays open.
			AppLinks.showShortToast(this, getString(R.string.xml_err_read));
		}
	}

	/** Shows the header of the reminder activity, depending on the current language. */
	public void showReminderHeader(Lesson lesson) {
		String nativeTitle = Navigator.getStringByName(this, reminderTitleKey + getNativeLanguage());
		// Both titles are format strings taking the lesson number, then the native or foreign
		// title.
		nativeTitle = String.format(nativeTitle, lesson.getNumber(), lesson.getNativeTitle());

		String foreignTitle = Navigator.getStringByName(this, reminderTitleKey + getForeignLanguage());
		foreignTitle = String.format(foreignTitle, lesson.getNumber(), lesson.getForeignTitle());

        // The flag image comes from a drawable named lang_ plus the foreign language code, which
        // must exist for getDrawable to succeed.
        String lessonLang = "lang_" + getForeignLanguage();
        int langResourceId = getResources().getIdentifier(lessonLang, "drawable", getPackageName());
		Drawable flag = getResources().getDrawable(langResourceId);
		ImageView imageView = (ImageView) findViewById(R.id.reminder_lang_image);
		imageView.setImageDrawable(flag);

		TextView tvTitleNative = (TextView) findViewById(R.id.card_title_native);
		tvTitleNative.setText(nativeTitle);
		TextView tvTitleForeign = (TextView) findViewById(R.id.card_title_foreign);
		tvTitleForeign.setText(foreignTitle);

		setButtonText(null, R.id.reminder_lesson_button, "reminder_button_open_lesson_" + getNativeLanguage());

		setButtonText(null, R.id.reminder_done_button, "reminder_button_done_" + getNativeLanguage());
	}

	/** Sets the tags to the specified mini card. */
	private static void setCardTags(View miniCard, int cardIndex) {
		View llNative = miniCard.findViewById(R.id.card_box_native);
		// Both the native box and the foreign box carry the card index as an Integer tag, so a
		// click handler on either one can find its card.
		llNative.setTag(Integer.valueOf(cardIndex));

		View llForeign = miniCard.findViewById(R.id.card_enter_box_foreign);
		llForeign.setTag(Integer.valueOf(cardIndex));
	}

	/**
	 * Instantiates recognition of a voice that speaks the foreign language.
	 * 
	 * @param view the view.
	 */
	public void doRecognizeVoice(View view) {
		vibrateIfEnabled();

		// Stored before the text check, so onSpeechResult and onRecognitionAbandoned later act on
		// this card.
		selectedCardIndex = (Integer) view.getTag();

		// The container is declared as a LinearLayout in showCards and as a TableLayout here;
		// TableLayout extends LinearLayout, so both casts hold when the layout uses a TableLayout.
		TableLayout tableLayout = (TableLayout) findViewById(R.id.minicard_container);
		View miniCard = tableLayout.getChildAt(selectedCardIndex.intValue());
		String textToSay = ((TextView) miniCard.findViewById(R.id.card_text_to_enter_native)).getText().toString();

		// Recognition starts only when the card's native hint is non-empty, and that native text
		// is what gets passed as the text to say.
		if (textToSay != null && textToSay.length() > 0) {
			String message = Navigator.getStringByName(this, "vr_prompt_1st_" + getNativeLanguage());

			startVoiceRecognition(textToSay, message);
		}
	}

	/** Returns the index of the card for which the voice recognition has been started or null if no card is selected. */
	private Integer getSelectedCardIndex() {
		return selectedCardIndex;
	}

	/**
	 * Makes the "Done" button visible.
	 */
	private void applyForeignLanguage() {
		((Button) findViewById(R.id.reminder_done_button)).setVisibility(View.VISIBLE);

		final ScrollView scroll = (ScrollView) findViewById(R.id.ReminderCardsContainer);
		scroll.fullScroll(View.FOCUS_DOWN);
	}

	/** Marks the lesson as done and finishes the reminder activity. */
	public void doReminderDone(View v) {
		// Lesson number and language pair are read from the launch intent, not from the activity
		// state; without extras nothing happens and the screen stays open.
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			int lessonNumber = extras.getInt("lesson");
			String languagePair = extras.getString("language_pair");

			try {
				LessonRepository.markDone(lessonNumber, languagePair);
				// praise and finish run only after markDone succeeds; a storage failure shows the
				// error and keeps the screen open.
				praise();
				finish();
			} catch (StorageException e) {
				Navigator.showSdError(this);
			}
		}
	}

	/** Opens the lesson of this reminder. */
	public void doShowLesson(View v) {
		// Opens the full lesson on top of this screen without finishing it.
		Intent intent = new Intent(this, LessonActivity.class);
		intent.putExtra("language_pair", getLanguagePair());
		intent.putExtra("lesson", getLessonNumber());
		startActivity(intent);
	}

	/** Click on the play exercise button of the screen. */
	public void doSpeakExercise(View view) {
		vibrateIfEnabled();
		Integer cardIndex = (Integer) view.getTag();

		// Audio plays only for revealed cards; a click on a card whose index is still in
		// completedCards is ignored.
		if (!completedCards.contains(cardIndex)) {
			final TableLayout tableLayout = (TableLayout) findViewById(R.id.minicard_container);
			View miniCard = tableLayout.getChildAt(cardIndex.intValue());
			String textToSay = ((TextView) miniCard.findViewById(R.id.card_text_to_enter_foreign)).getText().toString();
			playLessonAudio("exercise", cardIndex.intValue(), textToSay);
		}
	}

	/** Reveals all remaining cards and marks them as done. {@inheritDoc} */
	@Override
	protected void unlockFullVersion() {
		final TableLayout tableLayout = (TableLayout) findViewById(R.id.minicard_container);

		// Unchecked cast of the raw set; its elements are the Integer indices added in showCards.
		for (Integer cardIndex : (Set<Integer>) completedCards) {
			View miniCard = tableLayout.getChildAt(cardIndex.intValue());

			View textViewForeign = miniCard.findViewById(R.id.card_text_to_enter_foreign);
			textViewForeign.setVisibility(View.VISIBLE);

			miniCard.findViewById(R.id.card_image_speak_exercise).setVisibility(View.VISIBLE);

			View checkmark = miniCard.findViewById(R.id.card_exercise_checkmark);
			checkmark.setVisibility(View.VISIBLE);
		}

		// Cleared after the loop, since removing entries while iterating would throw
		// ConcurrentModificationException.
		completedCards.clear();

		applyForeignLanguage();
	}

	/** {@inheritDoc} */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. When every card is revealed, the lesson is marked done;
		// otherwise confirmExit asks first.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (completedCards.isEmpty()) {
				doReminderDone(null);
			} else {
				confirmExit();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}

		return true;
	}

	/** {@inheritDoc} */
	@Override
	public void closeScreen() {
		// Follows the same rule as the back key.
		if (completedCards.isEmpty()) {
			doReminderDone(null);
		} else {
			confirmExit();
		}
	}

	/** {@inheritDoc} */
	@Override
	public void refreshContent() {
		// not applicable here
	}

	/** {@inheritDoc} */
	@Override
	public void onLessonReady() {
		// not applicable here
	}

	/** {@inheritDoc} */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Opens the chosen lesson; a missing lesson extra becomes -1.
		if (requestCode == LESSON_SELECTOR_REQUEST_CODE && resultCode == RESULT_OK) {
			final Intent intent = new Intent(this, LessonActivity.class);
			intent.putExtra("lesson", data.getIntExtra("lesson", -1));
			intent.putExtra("language_pair", getLanguagePair());
			startActivity(intent);
		}

		// The base class still receives every result, including the ones handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** {@inheritDoc} */
	@Override
	protected void onSpeechResult(String matches) {
		final TableLayout tableLayout = (TableLayout) findViewById(R.id.minicard_container);
		// Depends on the selectedCardIndex set in doRecognizeVoice; the expected answer is read
		// from the card's foreign text view, even while it is hidden.
		View miniCard = tableLayout.getChildAt(selectedCardIndex.intValue());
		String foreignText = ((TextView) miniCard.findViewById(R.id.card_text_to_enter_foreign)).getText().toString();

		// On a match, the card is revealed through the same path as abandoning, and then the
		// checkmark is shown. Only a correct answer or unlockFullVersion sets the checkmark.
		if (AppHelper.sameNormalized(foreignText, matches)) {
			onRecognitionAbandoned();
			miniCard.findViewById(R.id.card_exercise_checkmark).setVisibility(View.VISIBLE);
		} else {
			// On a mismatch, the result is shown next to the expected text with the second prompt;
			// this method itself does not reveal the card.
			String message = Navigator.getStringByName(this, "vr_prompt_2nd_" + getNativeLanguage());
			showRecognitionResult(matches, foreignText, message, selectedCardIndex.intValue());
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void onRecognitionAbandoned() {
		final TableLayout tableLayout = (TableLayout) findViewById(R.id.minicard_container);
		View miniCard = tableLayout.getChildAt(selectedCardIndex.intValue());
		
		TextView textView = (TextView) miniCard.findViewById(R.id.card_text_to_enter_foreign);
		String textToSay = textView.getText().toString();

		// Reveals the answer and the speak icon, then plays the card's audio.
		textView.setVisibility(View.VISIBLE);

		miniCard.findViewById(R.id.card_image_speak_exercise).setVisibility(View.VISIBLE);

		// getSelectedCardIndex returns selectedCardIndex, so this plays the selected card.
		playLessonAudio("exercise", getSelectedCardIndex().intValue(), textToSay);

		// Removing an index that is already gone has no effect, so revealing the same card twice
		// is harmless. The Done button appears once the last unrevealed card is removed.
		completedCards.remove(selectedCardIndex);

		if (completedCards.isEmpty()) {
			applyForeignLanguage();
		}
	}

}
