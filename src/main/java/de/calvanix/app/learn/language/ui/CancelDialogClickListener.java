/*
 * Cancels whichever dialog reports a button click.
 */
package de.calvanix.app.learn.language.ui;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final PodcastActivity activity;

    CancelDialogClickListener(PodcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button of the dialog cancels it alike.
        dialog.cancel();
    }
}
