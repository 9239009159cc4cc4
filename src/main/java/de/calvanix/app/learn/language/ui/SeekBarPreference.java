/*
 * Implements a dialog preference with a message, a large value display and a slider, all
 * configured from android: attributes in the preference XML. While the slider moves, currentValue
 * follows it, but the value is written to storage only when the dialog closes positively, and
 * reopening the dialog reads the stored value again. For keys containing "volume", releasing the
 * slider plays a short beep at the chosen level. For keys containing "brightness", releasing it
 * previews the level on the dialog window, and the negative button restores the brightness
 * captured at the first touch.
 */
package de.calvanix.app.learn.language.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import de.calvanix.app.util.AppConstants;

/**
 * Preference with slider to define values.
 */
public final class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

    /**
     * Length of the volume preview beep in milliseconds.
     */
    private static final int toneDuration = 50;

	/**
	 * Passed to the one-argument setTextSize, so it is in scaled pixels.
	 */
	private static final int messageTextSize = 32;

	/**
	 * Padding in pixels on every side of the dialog layout.
	 */
	private static final int dialogPadding = 30;

	private static final int defaultMax = 100;

	/**
	 * Namespace used to read the standard android: attributes from the preference XML.
	 */
	private static final String androidNamespace = "http://schemas.android.com/apk/res/android";

	private final transient Context context;

	private transient String dialogMessage;

	/**
	 * Appended to the displayed number when set; for example, 40 with the suffix % shows as 40%.
	 */
	private final transient String valueSuffix;

	private final transient int defaultValue;

	private transient int maxValue;

	private transient SeekBar seekBar;

	private transient TextView valueText;

	/**
	 * Taken from the android:key attribute; the checks in onStopTrackingTouch expect it to be set.
	 */
	private final transient String preferenceKey;

	private transient int currentValue;

	/**
	 * Zero means no brightness has been captured yet; it is set on the first slider touch and
	 * restored on cancel.
	 */
	private transient float originalBrightness;

	/**
     * Initialize the preference with the attributes passed from xml.
     * 
     * @param context the context.
     * @param attrs the attributes.
     */
    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context,attrs);

        this.context = context;

        dialogMessage = attrs.getAttributeValue(androidNamespace, "dialogMessage");
        valueSuffix = attrs.getAttributeValue(androidNamespace, "text");
        // Missing attributes fall back to 0 for the default and to defaultMax for the maximum.
        defaultValue = attrs.getAttributeIntValue(androidNamespace, "defaultValue", 0);
        maxValue = attrs.getAttributeIntValue(androidNamespace, "max", defaultMax);
        preferenceKey = attrs.getAttributeValue(androidNamespace, "key");
    }

	/** {@inheritDoc} */
	@Override 
    protected View onCreateDialogView() {
		// create the container layout
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(dialogPadding, dialogPadding, dialogPadding, dialogPadding);

		// create the dialog message
        TextView tv = new TextView(context);
        if (dialogMessage != null) {
        	// A resource reference arrives from the attribute set as @ followed by the numeric id,
        	// which is resolved here. The resolved text replaces the field, so later dialogs skip
        	// the lookup.
        	if (dialogMessage.startsWith("@")) {
        		dialogMessage = getContext().getString(Integer.parseInt(dialogMessage.substring(1)));
        	}
        	tv.setText(dialogMessage);
        }
        layout.addView(tv);

        // create the large current value display
        valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER_HORIZONTAL);
        valueText.setTextSize(messageTextSize);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(valueText, lp);

        // create the slider
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        layout.addView(seekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Reading the stored value on each opening discards any value that was dragged but not
        // confirmed last time.
        if (shouldPersist()) {
            currentValue = getPersistedInt(defaultValue);
        }

        // The maximum is set before the progress, so the progress is not clamped to the previous
        // maximum.
        seekBar.setMax(maxValue);
        seekBar.setProgress(currentValue);

        return layout;
    }

	/** {@inheritDoc} */
    @Override
    protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
        // Repeats the slider setup each time the view is bound to the dialog.
        seekBar.setMax(maxValue);
        seekBar.setProgress(currentValue);
    }

	/** {@inheritDoc} */
    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        super.onSetInitialValue(restore, defaultValue);
        // When restoring, the stored value wins, with the XML default used if no default object is
        // given; otherwise the given default must be an Integer.
        if (restore) {
        	if (defaultValue == null) {
        		currentValue = getPersistedInt(this.defaultValue);
        	} else {
        		currentValue = getPersistedInt((Integer) defaultValue);
        	}
        } else {
        	currentValue = (Integer) defaultValue;
        }
    }

	/** {@inheritDoc} */
    @Override
    public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
        String text = String.valueOf(value);
        if (valueSuffix == null) {
            valueText.setText(text);
        } else {
            valueText.setText(text + valueSuffix);
        }
        // Tracks every move a change listener accepts; the value is persisted only when the dialog
        // is confirmed.
        if (callChangeListener(value)) {
            currentValue = value;
        }
    }

	/** {@inheritDoc} */
    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    	if (originalBrightness == 0) {
    		originalBrightness = getDialog().getWindow().getAttributes().screenBrightness;
    	}
    }

	/** {@inheritDoc} */
	@Override
	public void onStopTrackingTouch(SeekBar seek) {
    	// The beep plays at currentValue, which ToneGenerator reads as a percentage of maximum
    	// volume from 0 to 100; the generator is released after toneDuration milliseconds.
    	if (preferenceKey.toLowerCase(Locale.US).contains("volume")) {
			ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_MUSIC, currentValue);
	        toneG.startTone(ToneGenerator.TONE_PROP_BEEP);
	        try {
				Thread.sleep(toneDuration);
			} catch (InterruptedException e) {
				// ignore
			}
			toneG.stopTone();
			toneG.release();
    	}

    	// Multiplying by 1f forces float division; with int division, every value below
    	// PERCENT_MAX would give 0.
    	final float factor = 1f * currentValue / AppConstants.PERCENT_MAX;

		if (preferenceKey.toLowerCase(Locale.US).contains("brightness")) {
    		// Factors above MIN_BRIGHTNESS are previewed directly, and exactly 0 switches to -1 so
    		// the window follows the system brightness. Factors in between leave the window
    		// unchanged.
    		if (factor > AppConstants.MIN_BRIGHTNESS) {
    			setWindowBrightness(factor);
    		} else if (factor == 0) {
    			setWindowBrightness(-1);
    		}
    	}
	}

    /**
     * Sets the specified display brightness value.
     * 
     * @param brightness the value to set.
     */
    private void setWindowBrightness(float brightness) {
    	// Changes only the dialog window; the attributes must be set back for the change to take
    	// effect.
    	Window window = getDialog().getWindow();
    	WindowManager.LayoutParams layoutParams = window.getAttributes();
    	layoutParams.screenBrightness = brightness;
    	window.setAttributes(layoutParams);
    }

	/**
     * Sets the maximum value.
     * 
     * @param newValue the value to set.
     */
    public void setMaxValue(int newValue) {
        maxValue = newValue;
    }

	/**
     * Gets the maximum value.
     */
    public int getMaxValue() {
        return maxValue;
    }

	/**
     * Sets the current value.
     * 
     * @param newValue the value to set.
     */
    public void setCurrentValue(int newValue) {
        currentValue = newValue;
        if (seekBar != null) { // not created before the dialog is shown
            seekBar.setProgress(newValue);
        }
    }

	/**
     * Gets the current value.
     */
    public int getCurrentValue() {
        return currentValue;
    }

	/** {@inheritDoc} */
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // persist only if the change was confirmed
        if (positiveResult && shouldPersist()) { 
            persistInt(currentValue);
        }

        super.onDialogClosed(positiveResult);
    }

	/** {@inheritDoc} */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The negative button restores the brightness captured at the first touch before the
		// dialog closes; other buttons keep the preview.
		if (which == DialogInterface.BUTTON_NEGATIVE && originalBrightness != 0) {
			setWindowBrightness(originalBrightness);
		} // cancel
		super.onClick(dialog, which);
	}

}
