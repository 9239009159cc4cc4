/*
 * Stores a time of day as an "hour:minute" string and edits it in a 24-hour TimePicker dialog.
 * onSetInitialValue parses the persisted or default string into the hour and minute fields.
 * onBindDialogView copies those fields into the picker, and onDialogClosed reads them back on the
 * positive button, refreshes the summary and persists the new string if the change listener
 * accepts it.
 */
package de.calvanix.app.learn.language.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import de.calvanix.app.util.AppLinks;

public final class TimePreference extends DialogPreference {
	
	private final static int SUMMARY_BUFFER_SIZE = 100;
	
	private static final String DEFAULT_TIME = "12:00";
	private static final String TIME_SEPARATOR = ":";
	private transient int hour;
	private transient int minute;
	private transient TimePicker picker;
	private transient Context context;
	
	public TimePreference(Context context) {
		this(context, null);
	}

	public TimePreference(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TimePreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setPositiveButtonText(R.string.timepicker_set);
		setNegativeButtonText(R.string.timepicker_cancel);
	}

	/**
	 * Parses the text before the first ":", for example "07:30" gives 7. Text that is not a number
	 * throws NumberFormatException.
	 */
	public static int parseHour(String time) {
		return Integer.parseInt(time.split(TIME_SEPARATOR)[0]);
	}

	/**
	 * Needs a ":" in the string; "12" alone has no element 1 and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int parseMinute(String time) {
		return Integer.parseInt(time.split(TIME_SEPARATOR)[1]);
	}

	@Override
	protected View onCreateDialogView() {
		// A new picker is made for each dialog, and onBindDialogView runs after this, so the
		// picker is set when it is used there.
		picker = new TimePicker(getContext());
		picker.setIs24HourView(true);
		return (picker);
	}

	@Override
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
		picker.setCurrentHour(this.hour);
		picker.setCurrentMinute(this.minute);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);

		if (positiveResult) {
			picker.setAddStatesFromChildren(true);
			picker.clearFocus();
			this.hour = picker.getCurrentHour();
			this.minute = picker.getCurrentMinute();
			// No padding here: 9 and 5 give "9:5", which parseHour and parseMinute read back as 9
			// and 5; only getSummary pads.
			final String time = this.hour + TIME_SEPARATOR + this.minute;
			// The fields change first, so the summary shows the new time even if the change
			// listener then rejects persisting it.
			this.setSummary(this.getSummary());
			if (callChangeListener(time)) {
				persistString(time);
			}
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getString(index);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		String time;
		if (restoreValue) {
			// Without a default, a never-stored setting falls back to DEFAULT_TIME, 12:00.
			if (defaultValue == null) {
				time = getPersistedString(DEFAULT_TIME);
			} else {
				time = getPersistedString(defaultValue.toString());
			}
		} else {
			time = defaultValue.toString();
		}

		this.hour = parseHour(time);
		this.minute = parseMinute(time);
	}

	@Override
	public CharSequence getSummary() {
		// Builds "HH:MM", padded by padTwoDigits, followed by the summary text once a context
		// is set.
		final StringBuilder sb = new StringBuilder(SUMMARY_BUFFER_SIZE);
		sb.append(AppLinks.padTwoDigits(this.hour)).append(TIME_SEPARATOR).append(AppLinks.padTwoDigits(this.minute));
		if (this.context != null) {
			sb.append(" - ");
			sb.append(this.context.getString(R.string.pref_alarm_summary));
		}
		return sb;
	}

	@Override
	public CharSequence getTitle() {
		return this.context != null ? this.context.getString(R.string.pref_alarm_title) : "";
	}

}
