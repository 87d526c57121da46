/*
 * Holds the template drawables, and turns an on-screen notice into a shared image.
 */
package com.obrizo.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obrizo.R;

/**
 * The template pictures, and sharing a drawn notice as an image.
 */
public class Utils {

    /** Template pictures; a position in this array is the template id 0, 1 or 2. */
    public static final int[] tampImage = {R.drawable.template_first, R.drawable.template_second,
            R.drawable.template_third};

    /**
     * Draws the view into a bitmap, writes it to an image file and shares that file. The file is
     * sent as a file URI, which the sharing screens allow by clearing StrictMode's VM policy.
     */
    public static void sharemessage(Activity activity, View view) {
        // The view must already be laid out, since a width or height of 0 makes createBitmap
        // throw. At 4 bytes per pixel, a 1080x1920 view needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The PNG is written on the calling thread, before the chooser opens.
        intent.putExtra(Intent.EXTRA_STREAM, StaticItem.getImageUri(activity, bitmap));
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
