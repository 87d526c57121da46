/*
 * Static fields carry one notice between screens without intents. The helpers turn a bitmap into a
 * PNG file or a file URI, and reformat a post's date for display.
 */
package com.obrizo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The one notice being composed, shared by the form, the crop screen and the preview. The form
 * writes the date as yyyy-MM-dd and the time as HH:mm; they are posted as "date time".
 */
public class StaticItem {
    /**
     * Static state shared by every screen: the values stay until some screen overwrites them,
     * including from one notice to the next.
     */
    public static String name, vinit_name, family_name, date, time, notice, address, phone;
    /** Null when no alternate number was given. */
    public static String alternate_pho;
    /**
     * Position in Utils.tampImage of the chosen template.
     */
    public static int template_id;
    public static Bitmap mFinalBitmap;

    /**
     * The date of a post's date_time ("yyyy-MM-dd HH:mm") as dd-MM-yyyy; text it cannot read is
     * returned as it is.
     */
    public static String parseDateToddMMyyyy(String dateTime) {
        // The yyyy-MM-dd parser reads only the start of the text and ignores the time after it, so
        // "2031-01-01 10:30" gives "01-01-2031".
        try {
            return new SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }

    public static Uri getImageUri(Context context, Bitmap bitmap) {
        return Uri.fromFile(filepath(context, bitmap));
    }

    /**
     * Writes the bitmap as a new PNG file in the app's pictures storage and returns that file.
     */
    public static File filepath(Context context, Bitmap bitmap) {
        // nanoTime in the name gives each call a new file, so earlier pictures are not
        // overwritten.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "notice_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write is only logged. The file is still returned and may be missing or
            // empty.
            Log.e("StaticItem", "could not write " + file, e);
        }
        return file;
    }
}
