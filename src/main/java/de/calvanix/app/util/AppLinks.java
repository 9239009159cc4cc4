package de.calvanix.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * This class is used as a collection for linked methods that are
 * typically used for Android.
 */
public final class AppLinks {

    /** Default, private constructor for utility class. */
    private AppLinks() {
        // no-op
    }

    /**
     * This makes the screen fullscreen (and also without statusbar) or shows the
     * system actionbar and the statusbar again.
     * 
     * @param activity
     *            The activity to be modified.
     * @param showStatusbar
     *            Show the statusbar and actionbar again?
     */
    @SuppressLint("NewApi")
    public static void setFullscreen(final Activity activity,
            final boolean showStatusbar) {
        // check for the modification type...
        if (showStatusbar) {
            // show the statusbar and actionbar again...
            activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // setFlags(0, FLAG_FULLSCREEN) above clears only the fullscreen bit. The version check
            // guards the system UI flag, which needs API 14.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // SYSTEM_UI_FLAG_VISIBLE is 0 and drops every flag set by enableImmersiveMode.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } else {
            // hide the statusbar...
            enableImmersiveMode(activity);
        }
    }

    /**
     * This minimizes the android-ui.
     * 
     * @param activity
     *            The activity to be modified.
     */
    @SuppressLint("NewApi")
    private static void enableImmersiveMode(final Activity activity) {
        // hide the statusbar...
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // are the system ui flags available...
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // hide the system ui...
            if (Build.VERSION.SDK_INT >= 19) {
                // Newer API that extends the one for ICE_CREAM_SANDWICH...
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        // HIDE_NAVIGATION requires SDK 14...
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // FULLSCREEN requires SDK 16...
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                // IMMERSIVE_STICKY requires SDK 19...
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                // Below API 19, LOW_PROFILE only dims the bars rather than hiding them, and the
                // navigation bar stays visible.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // API for ICE_CREAM_SANDWICH
                    activity.getWindow().getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
            }
        }
    }

    /**
     * This method modifies the brightness of an activity.
     * 
     * @param activity
     *            The activity that is modified.
     * @param brightness
     *            The brightness in percent.
     */
    public static void setScreenBrightness(final Activity activity,
            final int brightness) {
        // get the window attributes...
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // check if there is auto-brightness...
        if (brightness == 0) {
            // 0 hands control back to the system setting. Otherwise percent maps to 0..1: 50 gives
            // 0.5, while 1, 2 and negative values fall under MIN_BRIGHTNESS (0.03) and are raised
            // to it. Values above 100 pass through as more than 1.0.
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            // check if the brightness is nearly 0% (near black)...
            if (brightness / (float) AppConstants.PERCENT_MAX < AppConstants.MIN_BRIGHTNESS) {
                // set to minimum brightness...
                lp.screenBrightness = AppConstants.MIN_BRIGHTNESS;
            } else {
                // we have to apply a brightness value, so get the value as
                // a float...
                lp.screenBrightness = 1.0F * brightness
                        / (float) AppConstants.PERCENT_MAX;
            }
        }
        // apply the layout...
        activity.getWindow().setAttributes(lp);
    }

    /**
     * This method shows a text and the duration (long) of a Toast message.
     * 
     * @param context
     *            The context to be used.
     * @param text
     *            The message to be shown.
     */
    public static void showLongToast(final Context context, final String text) {
        // A Toast must be created on a thread with a Looper, normally the UI thread; the same
        // holds below.
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * This method shows a text and the duration (short) of a Toast message.
     * 
     * @param context
     *            The context to be used.
     * @param text
     *            The message to be shown.
     */
    public static void showShortToast(final Context context,
            final String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * This method converts a String that contains HTML-text into an android spanned string.
     * @param htmlText The HTML-text to be converted.
     * @return The android spanned String.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(final String htmlText) {
        // The one-argument form is deprecated from API 24 on, hence the suppression.
        return Html.fromHtml(htmlText);
    }

    /** Pad the hours and minutes field so that there are always two digits shown...
     * @param field the field to be padded (e.g. minutes or hours).
     * @return The field of digits padded (e.g. 03 instead of 3).
     */
    public static String padTwoDigits(final int field) {
        // Pads, never truncates: 3 gives "03", 12 stays "12", 123 stays "123". Negative input is
        // below 10 too, so -5 becomes "0-5".
        final StringBuilder strBuff = new StringBuilder(2);
        if (field < AppConstants.DECIMAL_BASE) {
            strBuff.append('0');
            strBuff.append(field);
        } else {
            strBuff.append(field);
        }
        return strBuff.toString();
    }

    /**
     * this method is used for sending feedback.
     * @param context_      The context to be used (e.g. activity).
     * @param chooserText   The text for the email chooser.
     * @param emailAddress  The email address.
     * @param emailSubject  The subject of the email.
     * @param emailBody     The template for the email.
     */
    public static void sendFeedbackEmail(final Activity context_, final String chooserText, final String emailAddress, final String emailSubject, final String emailBody) {
        // create a new intent that sends mail...
        final Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 narrows the chooser to apps that handle mail.
        feedbackIntent.setType("message/rfc822");
        // EXTRA_EMAIL expects a String array even for one address.
        feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
        feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        String version;
        try {
            // This is the version code of this package; if the lookup fails, "unknown" is sent
            // instead.
            version = String.valueOf(context_.getPackageManager().getPackageInfo(context_.getPackageName(), 0).versionCode);
        } catch (final PackageManager.NameNotFoundException e) {
            // no logging...
            version = "unknown";
        }
        // emailBody is a format string taking four arguments in this order: version, manufacturer
        // and model, SDK level, locale display name. "%1$s" picks the version; a lone '%' throws
        // an IllegalFormatException.
        feedbackIntent.putExtra(Intent.EXTRA_TEXT, String.format(emailBody, version, Build.MANUFACTURER + " " + Build.MODEL, String.valueOf(Build.VERSION.SDK_INT), context_.getResources().getConfiguration().locale.getDisplayName()));
        // chooserText titles the chooser, which is shown each time instead of a remembered default
        // app.
        context_.startActivity(Intent.createChooser(feedbackIntent, chooserText));
    }

    /**
     * this method is used to open the store-page listing the publisher's applications.
     * @param context_  The context (activity) to be used.
     */
    public static void openStoreListing(final Activity context_) {
        final Intent openLinkIntent = new Intent(android.content.Intent.ACTION_VIEW);
        openLinkIntent.setData(Uri.parse("https://play.google.com/store/search?q=pub:ExamplePublisher"));
        // If no installed app handles ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException.
        context_.startActivity(openLinkIntent);
    }
}
