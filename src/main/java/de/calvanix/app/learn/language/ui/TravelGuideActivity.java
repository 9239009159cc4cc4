/*
 * Lists travel guide entries loaded for the current language pair and plays an entry when it is
 * tapped. It tries an audio file found by the entry's tag through a MediaPlayer, and falls back to
 * text-to-speech when that file cannot be opened or prepared. Speech works only after onInit
 * succeeds and initTts accepts the language, which ttsReady records. onResume applies the volume
 * setting to both the player and the speech parameters. onStop resets the player and stops speech,
 * and onDestroy releases both. If the guide is not stored yet, onCreate starts its download.
 */
package de.calvanix.app.learn.language.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import de.calvanix.app.util.AppConstants;
import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.download.Storage;
import de.calvanix.app.learn.language.locale.LanguageLocales;
import de.calvanix.app.learn.language.util.AppHelper;
import de.calvanix.app.learn.language.xml.LessonParseException;
import de.calvanix.app.learn.language.xml.TravelGuideLoader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TravelGuideActivity extends AnalyticsListActivity implements TextToSpeech.OnInitListener, LessonUi {
	
	private transient MediaPlayer player;
	/**
	 * Filled by applyPreferences with volume and stream, then passed to every speak call.
	 */
	private final transient Map ttsParams = new HashMap();
	private transient boolean ttsReady;
	private transient String languageCode = "";
	private transient TextToSpeech tts;
	
	@Override
	public CharSequence getLabel(final int id) {
		return getString(id);
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travelguide);
		
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		
		// Takes the part after the first "_", so "en_fr" gives "fr"; a pair without "_" throws
		// ArrayIndexOutOfBoundsException. This is set before the engine is created because initTts
		// reads it from onInit.
		languageCode = getLanguagePair().split("_")[1];
		tts = new TextToSpeech(this, this);
		
		initContent();
		
		ensureAudioAvailable();
	}
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getSupportMenuInflater().inflate(R.menu.travelguide_menu, menu);
		return true;
	}
	
	@Override
	protected void initContent() {
		try {
			final List quickRefList = TravelGuideLoader.loadGuide(this, getLanguagePair());
			final TravelGuideAdapter adapter = new TravelGuideAdapter(
					this,
					this,
					R.layout.travelguide_item,
					R.id.travelguide_list_entry,
					quickRefList
			);
			setListAdapter(adapter);
		} catch (final LessonParseException ex) {
			AppLinks.showLongToast(this, getString(R.string.xml_err_read));
		}
	}
	
	@Override
	public void onListItemClick(final ListView l, final View v, final int position, final long id) {
		final TextView nameView = (TextView) v.findViewById(R.id.lessons_item_name_foreign);
		final String text = nameView.getText().toString();
		// The row's tag selects the audio file, and the shown foreign text is what is spoken when
		// that file is missing.
		final String tag = (String) v.getTag();
		final String audioPath = Storage.travelGuideAudioPath(getLanguagePair(), tag);
		playAudioOrSpeak(audioPath, text);
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return Navigator.handleOptionsItem(this, "", item, 0);
	}
	
	@Override
	protected void onResume() {
		// Volume is applied before super.onResume runs.
		applyPreferences(PreferenceManager.getDefaultSharedPreferences(getBaseContext()));
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		player.reset();
		tts.stop();
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		player.release();
		tts.stop();
		tts.shutdown();
		super.onDestroy();
	}
	
	@Override
	public void onInit(final int status) {
		if (status == TextToSpeech.SUCCESS) {
			// ttsReady stops a second successful onInit from setting the language again.
			if (tts != null && !ttsReady) {
				initTts();
			}
		} else {
			Log.e("tts", getString(R.string.tts_no_engines_available));
		}
	}
	
	/**
	 * Sets the language and marks TTS as ready only if it is really available.
	 */
	private void initTts() {
		final Locale locale = LanguageLocales.toLocale(LanguageLocales.fromCode(this.languageCode));
		final int result = tts.setLanguage(locale);
		if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
			Log.e("tts", String.format(getString(R.string.tts_x_not_available), locale));
		} else {
			tts.setPitch(1.0f);
			tts.setSpeechRate(1.0f);
			ttsReady = true;
		}
	}
	
	public void playAudioOrSpeak(final String audioPath, final String text) {
		// first we try to play the specified audio file
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(audioPath);
			// Resetting first lets the same player take a new source after an earlier playback.
			player.reset();
			player.setDataSource(fis.getFD());
			player.prepare();
			player.start();
		} catch (final FileNotFoundException ex) {
			// if this file is not available we speak it
			speakText(text);
		} catch (final IOException e) {
			speakText(text);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (final IOException ex) {
					// failed to close input stream, ignore and continue
				}
			}
		}
	}
	
	/**
	 * Calling text to speech engine directly with the specified text.
	 */
	@SuppressWarnings("deprecation")
	private void speakText(final String text) {
		final String formatted = AppHelper.formatText(text);
		if (ttsReady) {
			// QUEUE_ADD queues the text behind any speech still playing; when ttsReady is false
			// nothing is said and no error is shown.
			tts.speak(formatted, TextToSpeech.QUEUE_ADD, (HashMap) ttsParams);
		}
	}
	
	@SuppressLint("InlinedApi")
	private void applyPreferences(final SharedPreferences settings) {
		// load current volume and apply it to the media player and the TTS parameters
		final int volume = settings.getInt("volume", 100);
		// The 1.0f makes the division floating point, so a volume of 50 over a maximum of 100
		// gives 0.5, not 0.
		final float scale = volume * 1.0f / AppConstants.PERCENT_MAX;
		player.setVolume(scale, scale);
		ttsParams.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, String.valueOf(scale));
		// Speech goes to the music stream, the same stream the player uses.
		ttsParams.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
	}
	
	@Override
	public void refreshContent() {
	}
	
	/**
	 * Starts the download of the travel guide if it is not available yet.
	 */
	protected void ensureAudioAvailable() {
		final String targetLanguage = getLanguagePair();
		if (!Storage.travelGuideExists(targetLanguage)) {
			Storage.startQuickRefDownload(this, this, targetLanguage);
		}
	}
	
	@Override
	public void onLessonReady() {
	}
	
}
