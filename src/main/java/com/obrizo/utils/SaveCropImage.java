/*
 * Runs the PNG write of StaticItem.filepath on a background thread and yields the written file as
 * the task's result.
 */
package com.obrizo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;

/**
 * Writes the cropped picture to a file in the pictures storage, off the main thread.
 */
public class SaveCropImage extends AsyncTask<Void, Void, File> {
    private final Context context;
    private final Bitmap bitmap;

    public SaveCropImage(Context context, Bitmap bitmap) {
        // Holds the application context rather than an activity, since the task can outlive the
        // screen that started it.
        this.context = context.getApplicationContext();
        this.bitmap = bitmap;
    }

    @Override
    protected File doInBackground(Void... voids) {
        return StaticItem.filepath(context, bitmap);
    }
}
