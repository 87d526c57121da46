// Stand-in for Android Image Cropper's CropImageView (not served by any registry): shows the
// picture, turns it in steps of 90 degrees, and crops it as turned; with a fixed aspect ratio the
// crop is the centred square. Only the members the app calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropShape { RECTANGLE }

    public enum Guidelines { ON }

    private Bitmap original;
    private int rotatedDegrees;
    private boolean fixedAspectRatio;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The crop is always a rectangle, the one shape there is. */
    public void setCropShape(CropShape cropShape) {
    }

    /** The stand-in draws no guidelines over the picture. */
    public void setGuidelines(Guidelines guidelines) {
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        rotatedDegrees = 0;
        super.setImageBitmap(bitmap);
    }

    public void rotateImage(int degrees) {
        rotatedDegrees = ((rotatedDegrees + degrees) % 360 + 360) % 360;
        super.setImageBitmap(rotated());
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public Bitmap getCroppedImage() {
        Bitmap picture = rotated();
        if (picture == null || !fixedAspectRatio) {
            return picture;
        }
        int side = Math.min(picture.getWidth(), picture.getHeight());
        return Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
                (picture.getHeight() - side) / 2, side, side);
    }

    private Bitmap rotated() {
        if (original == null || rotatedDegrees == 0) {
            return original;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotatedDegrees);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }
}
