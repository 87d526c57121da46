/*
 * Loads a picture file scaled down at decode time. The file's size is read first, then the file is
 * decoded once with the chosen sample size.
 */
package com.obrizo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Bitmaputils {

    /**
     * Decodes the file with the largest power-of-two sample size that keeps both sides at least
     * the asked size.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: a 4000x3000 file asked for at 1000x1000 doubles the sample size to 2, since
        // 2000x1500 still fits. It stops before 4, since 3000/4 = 750 is under 1000, and decodes
        // at 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
