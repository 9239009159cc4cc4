package de.calvanix.app.learn.language.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.data.LessonRepository;
import de.calvanix.app.learn.language.download.Storage;
import de.calvanix.app.learn.language.download.StorageException;
import de.calvanix.app.learn.language.util.AppHelper;
import de.calvanix.app.learn.language.model.Lesson;
import de.calvanix.app.learn.language.model.LessonText;
import de.calvanix.app.learn.language.xml.LessonParseException;
import de.calvanix.app.learn.language.xml.LessonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesson activity: shows the cards of a lesson one after another and marks the lesson done after
 * the last one.
 */
public final class LessonActivity extends LanguageLessonActivity {

	/** Cards of the lesson, in their order. */
	private transient List cards = new ArrayList();

	/** Index of the card shown. */
	private transient int cardIndex;

	/** Provides the lesson activity. {@inheritDoc} */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lesson);

		// Without extras nothing is loaded, cards stays empty and refreshContent does nothing.
		final Bundle extras = getIntent().getExtras();

		if (extras != null) {
			// A missing lesson extra reads as 0.
			setLessonNumber(extras.getInt("lesson"));

			try {
				// After a parse error, cards keeps the empty list from its declaration.
				final Lesson lesson = LessonParser.loadLesson(this, getLessonNumber(), getLanguagePair());
				showLessonHeader(lesson);
				cards = lesson.getItems();
				// Needs at least one card. An empty item list throws IndexOutOfBoundsException
				// here.
				showCard(0);
			} catch (final LessonParseException e) {
				AppLinks.showShortToast(this, getString(R.string.xml_err_read));
			}
			// Runs whether or not the lesson could be parsed.
			ensureAudioDownloaded(getLessonNumber(), 0);
		}
	}

	/** {@inheritDoc} */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getSupportMenuInflater().inflate(R.menu.lesson_menu, menu);
		return true;
	}

	/** Shows the flag and the titles of the lesson in both languages. */
	private void showLessonHeader(final Lesson lesson) {
		// Title strings are looked up by name and used as format strings taking the lesson number
		// and the title.
		final String nativeTitle = Navigator.getStringByName(this, LESSON_TITLE_PREFIX + getNativeLanguage());
		final String foreignTitle = Navigator.getStringByName(this, LESSON_TITLE_PREFIX + getForeignLanguage());
		// The flag drawable is named lang_<foreign>. getIdentifier returns 0 if there is none.
		final int flagId = getResources().getIdentifier("lang_" + getForeignLanguage(), "drawable", getPackageName());

		((ImageView) findViewById(R.id.lesson_lang_image)).setImageDrawable(getResources().getDrawable(flagId));
		((TextView) findViewById(R.id.card_title_native)).setText(String.format(nativeTitle, lesson.getNumber(), lesson.getNativeTitle()));
		((TextView) findViewById(R.id.card_title_foreign)).setText(String.format(foreignTitle, lesson.getNumber(), lesson.getForeignTitle()));
	}

	/** Shows a card with its picture; the answer of its exercise stays hidden. */
	private void showCard(final int index) {
		// Set first so the play, recognition and refresh handlers act on this card.
		cardIndex = index;
		final LessonText card = (LessonText) cards.get(index);

		((TextView) findViewById(R.id.card_name_native)).setText(AppLinks.fromHtml(card.getSourceText()));
		((TextView) findViewById(R.id.card_name_foreign)).setText(AppLinks.fromHtml(card.getTargetText()));
		((TextView) findViewById(R.id.card_pronunciation)).setText(AppLinks.fromHtml(card.getPronunciation()));
		((TextView) findViewById(R.id.card_sample_native)).setText(AppLinks.fromHtml(card.getExample()));
		((TextView) findViewById(R.id.card_sample_foreign)).setText(AppLinks.fromHtml(card.getExampleTranslation()));
		((TextView) findViewById(R.id.card_text_to_enter_native)).setText(AppLinks.fromHtml(card.getHint()));

		final TextView answer = (TextView) findViewById(R.id.card_text_to_enter_foreign);
		answer.setText(AppLinks.fromHtml(card.getAnswer()));
		// Stays hidden until the answer is recognized, given up on or unlocked.
		answer.setVisibility(View.INVISIBLE);
		findViewById(R.id.card_exercise_checkmark).setVisibility(View.INVISIBLE);

		// The picture is stored per pair, lesson and card index. createFromPath gives null while
		// the file is missing, and refreshContent draws the card again later.
		final Drawable picture = Drawable.createFromPath(Storage.lessonFilePath(Storage.DIR_CARD, getLanguagePair(), getLessonNumber(), index));
		((ImageView) findViewById(R.id.card_image)).setImageDrawable(picture);

		// Only the last card gets the done label. Example: with 5 cards, index 4 shows done.
		if (index + 1 < cards.size()) {
			setButtonText(null, R.id.lesson_next_button, "lesson_button_next_" + getNativeLanguage());
		} else {
			setButtonText(null, R.id.lesson_next_button, "lesson_button_done_" + getNativeLanguage());
		}
	}

	/** Shows the next card; after the last one the lesson is done. */
	public void doNextCard(final View view) {
		vibrateIfEnabled();

		// Same bound as in showCard, so the done label and the finishing branch always agree.
		if (cardIndex + 1 < cards.size()) {
			showCard(cardIndex + 1);
		} else {
			try {
				// Marked done before praise and finish. On a StorageException the screen stays on
				// the last card.
				LessonRepository.markDone(getLessonNumber(), getLanguagePair());
				praise();
				finish();
			} catch (final StorageException e) {
				Navigator.showSdError(this);
			}
		}
	}

	/** Plays the foreign name of the card. */
	public void doPlayWord(final View view) {
		vibrateIfEnabled();
		playLessonAudio(Storage.DIR_SOUND, cardIndex, ((LessonText) cards.get(cardIndex)).getTargetText());
	}

	/** Plays the answer of the card's exercise. */
	public void doSpeakExercise(final View view) {
		vibrateIfEnabled();
		playLessonAudio(Storage.DIR_EXERCISE, cardIndex, ((LessonText) cards.get(cardIndex)).getAnswer());
	}

	/** Asks for the answer of the card's exercise by voice. */
	public void doRecognizeVoice(final View view) {
		vibrateIfEnabled();
		final String textToSay = ((LessonText) cards.get(cardIndex)).getHint();
		startVoiceRecognition(textToSay, Navigator.getStringByName(this, "vr_prompt_1st_" + getNativeLanguage()));
	}

	/** Opens the reminder of this lesson. */
	void openReminder() {
		Navigator.openReminder(this, getLanguagePair(), getLessonNumber());
	}

	/** {@inheritDoc} */
	@Override
	protected void onSpeechResult(final String matches) {
		// Matching goes through AppHelper.sameNormalized, not exact string equality.
		final String foreignText = ((LessonText) cards.get(cardIndex)).getAnswer();

		// A matching answer reveals the card as in the give-up path, plus the checkmark.
		if (AppHelper.sameNormalized(foreignText, matches)) {
			onRecognitionAbandoned();
			findViewById(R.id.card_exercise_checkmark).setVisibility(View.VISIBLE);
			praise();
		} else {
			final String message = Navigator.getStringByName(this, "vr_prompt_2nd_" + getNativeLanguage());
			// On a mismatch the heard text is shown next to the answer, with the second prompt.
			showRecognitionResult(matches, foreignText, message, cardIndex);
		}
	}

	/** Reveals the answer of the card's exercise and plays it. {@inheritDoc} */
	@Override
	protected void onRecognitionAbandoned() {
		findViewById(R.id.card_text_to_enter_foreign).setVisibility(View.VISIBLE);
		playLessonAudio(Storage.DIR_EXERCISE, cardIndex, ((LessonText) cards.get(cardIndex)).getAnswer());
	}

	/** Reveals the answer of the card's exercise with the checkmark. {@inheritDoc} */
	@Override
	protected void unlockFullVersion() {
		findViewById(R.id.card_text_to_enter_foreign).setVisibility(View.VISIBLE);
		findViewById(R.id.card_exercise_checkmark).setVisibility(View.VISIBLE);
	}

	/** {@inheritDoc} */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Returning true consumes the back key, so leaving always goes through the confirmation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** {@inheritDoc} */
	@Override
	public void closeScreen() {
		// Same confirmation as the back key.
		confirmExit();
	}

	/** Shows the current card again, now with the downloaded files. {@inheritDoc} */
	@Override
	public void refreshContent() {
		// Guards showCard(cardIndex) when no lesson was loaded.
		if (!cards.isEmpty()) {
			showCard(cardIndex);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onLessonReady() {
		// not applicable here
	}

	/** {@inheritDoc} */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Request 1111 returns a lesson number to open; -1 is passed on if the extra is missing.
		if (requestCode == LESSON_SELECTOR_REQUEST_CODE && resultCode == RESULT_OK) {
			// Opens the picked lesson on top. This branch does not finish the current screen.
			final Intent intent = new Intent(this, LessonActivity.class);
			intent.putExtra("lesson", data.getIntExtra("lesson", -1));
			intent.putExtra("language_pair", getLanguagePair());
			startActivity(intent);
		}

		// Runs for every request, so the base class also sees this result.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
