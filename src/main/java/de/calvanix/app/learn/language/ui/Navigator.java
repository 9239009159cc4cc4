/*
 * Static helpers that activities call to apply stored display preferences (full screen, action
 * bar, theme) and to move between screens. Several navigation methods build an explicit Intent,
 * put the language pair and sometimes a lesson number under the keys language_pair and lesson, and
 * start it. The store links first log an event through AppHelper. handleOptionsItem dispatches
 * menu selections and passes unknown ids to handleExtraItem. Progress sharing loads lessons from
 * LessonRepository; if loading fails, it shows an error dialog that cannot be cancelled and
 * finishes the activity.
 */
package de.calvanix.app.learn.language.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.data.LessonLoadException;
import de.calvanix.app.learn.language.data.LessonRepository;
import de.calvanix.app.learn.language.util.AppHelper;
import de.calvanix.app.learn.language.model.Lesson;

import java.util.List;

public final class Navigator {
    /**
     * Joins theme name parts in applyTheme, giving style names such as Theme.Light.Small.
     */
    private static final String SEPARATOR = ".";

    private Navigator() {
    }

    /**
     * AppLinks.setFullscreen receives the negation of the FullScreen preference; an unset key
     * reads false, so true is passed.
     */
    public static void applyFullScreen(Activity activity, SharedPreferences prefs) {
        if (prefs.getBoolean("FullScreen", false)) {
            AppLinks.setFullscreen(activity, false);
        } else {
            AppLinks.setFullscreen(activity, true);
        }
    }

    /**
     * The bar is shown unless pref_actionbar is stored as false; an unset key counts as shown.
     */
    public static void applyActionBar(SherlockActivity activity, SharedPreferences prefs) {
        if (!prefs.getBoolean("pref_actionbar", true)) {
            activity.getSupportActionBar().hide();
        } else {
            activity.getSupportActionBar().show();
        }
    }

    /**
     * Reached only from handleOptionsItem through the settings item, as openAbout is through the
     * about item.
     */
    private static void openPreferences(Activity activity) {
        final Intent preferenceIntent = new Intent(activity, PreferencesActivity.class);
        activity.startActivity(preferenceIntent);
    }

    public static void openTravelGuide(Activity activity, String languagePair) {
        final Intent intent = new Intent(activity, TravelGuideActivity.class);
        intent.putExtra("language_pair", languagePair);
        activity.startActivity(intent);
    }

    /**
     * Puts language_pair as a String extra and lesson as an int extra, the same keys openReminder
     * uses.
     */
    public static void openPodcast(Activity activity, String languagePair, int lessonNumber) {
        final Intent intent = new Intent(activity, PodcastActivity.class);
        intent.putExtra("language_pair", languagePair);
        intent.putExtra("lesson", lessonNumber);
        activity.startActivity(intent);
    }

    public static void openHelp(Activity activity) {
        final Intent helpIntent = new Intent(activity, HelpActivity.class);
        activity.startActivity(helpIntent);
    }

    private static void openAbout(Activity activity) {
        final Intent helpIntent = new Intent(activity, ReleaseNotesActivity.class);
        activity.startActivity(helpIntent);
    }

    /**
     * The event is sent before startActivity, so it is logged even if the view intent then throws
     * ActivityNotFoundException for lack of a handler.
     */
    public static void openMarket(Activity activity) {
        AppHelper.sendEvent(activity, "openMarket");
        final Intent toGooglePIntent = new Intent(Intent.ACTION_VIEW) 
            .setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE"));
        activity.startActivity(toGooglePIntent);
    }

    public static void openUnlockApp(Activity activity) {
        AppHelper.sendEvent(activity, "openUnlockApp");
        final Intent toGooglePIntent = new Intent(Intent.ACTION_VIEW) 
            .setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_FULL_APP_PACKAGE"));
        activity.startActivity(toGooglePIntent);
    }

    /**
     * Does nothing further when buildProgressIntent returns null, because the error dialog is
     * already showing then.
     */
    private static void shareProgress(Activity activity) {
        AppHelper.sendEvent(activity, "shareProgress");
        final Intent shareProgress = buildProgressIntent(activity);
        if (shareProgress != null) {
            activity.startActivity(shareProgress);
        }
    }

    /**
     * If loading lessons fails, an error dialog is shown and null is returned, so no chooser opens.
     */
    private static Intent buildProgressIntent(Activity activity) {
        final String subject = activity.getResources().getString(R.string.post_progress_subject);
        final StringBuilder body = new StringBuilder(activity.getResources().getString(R.string.post_progress_body));
        final Intent intent = new Intent(Intent.ACTION_SEND);

        try {
            List<Lesson> lessons = LessonRepository.loadLessons(activity);
            body.append("\n\n");

            for (Lesson lesson : lessons) {
                // Only lessons numbered above 0 are listed, each as title, colon, number and the
                // post_progress_lessonname text; number 3 gives "Title: 3 " plus that text. With
                // none listed, the body ends in the blank line added above.
                if (lesson.getNumber() > 0) {
                    // The language title is looked up by name, e.g. pref_lang_ + language pair +
                    // _title; if no string has that name, getIdentifier returns 0 and getString
                    // throws.
                    body.append(activity.getString(activity.getResources().getIdentifier("pref_lang_" + lesson.getLanguagePair() + "_title", "string", activity.getPackageName())));
                    body.append(": ").append(lesson.getNumber()).append(" ").append(activity.getResources().getString(R.string.post_progress_lessonname)).append("\n");
                }
            }

            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body.toString());

        } catch (LessonLoadException ex) {
            showSdError(activity);
            return null;
        }

        // The chooser wraps the send intent, so the system asks each time which app should send
        // the text.
        return Intent.createChooser(intent, activity.getString(R.string.post_progress_chooser_title));
    }

    /**
     * Returns true for every id, known or not. The activity must implement ActionHandler for the
     * home item and be a LessonActivity for menu_control, or the cast throws ClassCastException.
     * lessonNumber is used only by the podcast item.
     */
    public static boolean handleOptionsItem(Activity activity, String languagePair, MenuItem item, int lessonNumber) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ((ActionHandler) activity).closeScreen();
                break;
            case R.id.menu_podcast:
                openPodcast(activity, languagePair, lessonNumber);
                break;
            case R.id.menu_travelguide:
                openTravelGuide(activity, languagePair);
                break;
            case R.id.reselect:
                // Opens the lesson list for a result, so the chosen lesson comes back to this
                // activity with LESSON_SELECTOR_REQUEST_CODE.
                openLessons(activity, languagePair, true);
                break;
            case R.id.menu_control:
                ((LessonActivity) activity).openReminder();
                break;
            case R.id.settings:
                openPreferences(activity);
                break;
            case R.id.help:
                openHelp(activity);
                break;
            case R.id.about:
                openAbout(activity);
                break;
            default:
                handleExtraItem(activity, item.getItemId());
                break;
        }
        return true;
    }

    /**
     * Ids not listed here fall through with no action and still yield true.
     */
    private static boolean handleExtraItem(Activity activity, int itemId) {
        switch (itemId) {
            case R.id.menu_other_apps:
                openOtherApps(activity);
                break;
            case R.id.menu_share:
                AppHelper.sendEvent(activity, "shareApp");
                break;
            case R.id.menu_post_progress:
                shareProgress(activity);
                break;
            case R.id.menu_app_in_market:
                openMarket(activity);
                break;
            case R.id.menu_unlock:
                openUnlockApp(activity);
                break;
        }
        return true;
    }

    /**
     * Builds Theme.<designtheme>.<fontsize>, which is Theme.Light.Small when both keys are unset.
     * If no style has that name, getIdentifier returns 0 and the current theme is kept. setTheme
     * only affects views created afterwards, so call this before the content view is set.
     */
    public static void applyTheme(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
        String themeName = "Theme";
        themeName += SEPARATOR + prefs.getString("designtheme", "Light") + SEPARATOR;
        themeName += prefs.getString("fontsize", "Small");

        int resId = activity.getResources().getIdentifier(themeName, "style", activity.getPackageName());

        if (resId > 0) {
            activity.setTheme(resId);
        }
    }

    /**
     * Not cancelable, so back presses and outside taps do not dismiss it; the only way out is OK,
     * which finishes the activity.
     */
    public static void showSdError(Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.error_no_sd_path));
        builder.setTitle(activity.getString(R.string.error));
        builder.setPositiveButton(R.string.recorder_result_button_ok, new FinishOnClickListener(activity));
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Unlike the direct lookup in buildProgressIntent, a missing name yields an empty string
     * instead of an exception.
     */
    public static String getStringByName(Context context, String stringName) {
        int resId = context.getResources().getIdentifier(stringName, "string", context.getPackageName());

        if (resId > 0) {
            return context.getString(resId);
        } else {
            return "";
        }
    }

    public static void openReminder(Context context, String languagePair, int lesson) {
        final Intent reminderIntent = new Intent(context, ReminderActivity.class);
        reminderIntent.putExtra("language_pair", languagePair);
        reminderIntent.putExtra("lesson", lesson);
        context.startActivity(reminderIntent);
    }

    /**
     * Only the path without a result adds fromMain, whose value is the same language pair.
     */
    public static void openLessons(Activity activity, String languagePair, boolean forResult) {
        final Intent lessonsIntent = new Intent(activity, LessonsActivity.class);
        lessonsIntent.putExtra("language_pair", languagePair);

        if (forResult) {
            activity.startActivityForResult(lessonsIntent, BaseActivity.LESSON_SELECTOR_REQUEST_CODE);
        } else {
            lessonsIntent.putExtra("fromMain", languagePair);
            activity.startActivity(lessonsIntent);
        }
    }

    public static void openOtherApps(Activity activity) {
        AppHelper.sendEvent(activity, "openOtherApps");
        AppLinks.openStoreListing(activity);
    }
}
