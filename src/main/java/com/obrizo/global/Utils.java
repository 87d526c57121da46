/*
 * Builds the app's store link from its package name and hands it to other apps, either as text in
 * a share chooser or as a link to open.
 */
package com.obrizo.global;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Home screen actions that point other people, or the store, at this app.
 */
public class Utils {

    /**
     * Derived from getPackageName, so the link follows whatever application id the app is
     * installed under.
     */
    private static String storePage(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    /**
     * Opens a share chooser with a text naming the app and its store page.
     */
    public static void share(Activity activity, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, "Try " + appName + ": " + storePage(activity));
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void rateThisApp(Activity activity) {
        // Opens the https store page in whichever app handles that link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage(activity))));
    }
}
