/*
 * Finishes the given activity on any button click, whatever the dialog or button; the OK button in
 * showSdError uses it.
 */
package de.calvanix.app.learn.language.ui;

import android.app.Activity;
import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    FinishOnClickListener(Activity owner) {
        activity = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
