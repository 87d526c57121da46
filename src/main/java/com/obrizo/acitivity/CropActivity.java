/*
 * Lets the user crop the picture whose file path arrives in the "picture_path" extra, using a
 * rectangular crop view with guidelines and a fixed aspect ratio, and rotate it in 90 degree
 * steps. Confirming stores the cropped bitmap in StaticItem.mFinalBitmap, hands it to
 * SaveCropImage and returns to InfomationActivity. The back control and system back return there
 * without a crop.
 */
package com.obrizo.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obrizo.R;
import com.obrizo.utils.Bitmaputils;
import com.obrizo.utils.SaveCropImage;
import com.obrizo.utils.StaticItem;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropActivity extends AppCompatActivity implements View.OnClickListener {
    private int currentDegree;
    ImageView rotateClockWise;
    ImageView rotateAntiClock;
    private RelativeLayout rel_crop_done,rel_back_crop_btn;

    private int width;
    String picturePath;
    CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.crop_activity);
        // Cleared on entry, so a bitmap from an earlier crop is not left in the shared field if
        // this screen is left without confirming.
        StaticItem.mFinalBitmap = null;
        picturePath = getIntent().getStringExtra("picture_path");

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Screen width in pixels. It is used for both target dimensions when decoding, so the
        // picture is subsampled against a width-by-width square.
        width = displaymetrics.widthPixels;

        init(this);


    }


    public void init(final Context context) {

        rel_back_crop_btn = findViewById(R.id.rel_back_crop_btn);
        cropImageView = findViewById(R.id.cropImageView);

        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setGuidelines(CropImageView.Guidelines.ON);
        rotateClockWise = findViewById(R.id.imv_clock_wise);
        rotateAntiClock = findViewById(R.id.imv_anti_clock_wise);
        rel_crop_done = findViewById(R.id.rel_crop_done);
        rotateClockWise.setOnClickListener(this);
        rotateAntiClock.setOnClickListener(this);
        rel_crop_done.setOnClickListener(this);
        rel_back_crop_btn.setOnClickListener(this);

        // If the first decode throws, the same call is tried once more; an exception from that
        // second attempt propagates out of init.
        try {
            cropImageView.setImageBitmap(Bitmaputils.decodeSampledBitmapFromFile(picturePath, width, width));

        } catch (Exception e) {
            cropImageView.setImageBitmap(Bitmaputils.decodeSampledBitmapFromFile(picturePath, width, width));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_anti_clock_wise:
                cropImageView.rotateImage(-90);
                // getRotatedDegrees returns the view's accumulated rotation, so currentDegree
                // follows both buttons. For example, clockwise twice and then anticlockwise once
                // gives 90.
                currentDegree = cropImageView.getRotatedDegrees();
                break;
            case R.id.imv_clock_wise:
                cropImageView.rotateImage(90);
                currentDegree = cropImageView.getRotatedDegrees();
                break;

            case R.id.rel_crop_done:
                /**
                 * Get The Bitmap
                 */
                StaticItem.mFinalBitmap = cropImageView.getCroppedImage();



                // Receives the same bitmap object that StaticItem.mFinalBitmap now holds.
                new SaveCropImage(this,StaticItem.mFinalBitmap).execute();


                Intent intent= new Intent(this,InfomationActivity.class);
                // CLEAR_TASK takes effect only together with NEW_TASK, so here CLEAR_TOP alone
                // decides; onBackPressed below also adds NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;


            case R.id.rel_back_crop_btn:
                Intent intent1= new Intent(this,InfomationActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                finish();
                break;

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(this,InfomationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
