/*
 * Home screen activity. On creation it asks for the two external-storage permissions, starts
 * loading a full-page interstitial and a banner ad, then routes five image buttons to one click
 * handler. Two buttons open another screen, try to show the interstitial and finish this activity;
 * the other three hand off to share or rate helpers or show a toast. A back press opens a
 * confirmation dialog instead of leaving. The interstitial is shared state: initAd creates it, the
 * click paths and exitDialog show it only once a load has finished, and closing it starts the next
 * load.
 */
package com.obrizo.acitivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obrizo.R;
import com.obrizo.global.Utils;

import java.util.List;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in loadBanner and destroyed in onDestroy, so loadBanner must have run before the
     * activity can be destroyed.
     */
    private AdView mAdView;
    /**
     * Created once in initAd; showInterstitial dereferences it without a null check, so nothing
     * may call it before initAd.
     */
    private InterstitialAd mInterstitialAd;

    private ImageView imv_post_message, imv_search_message, imv_share, imv_rate, imv_more;

    private void loadBanner() {
        mAdView = findViewById(R.id.adViewBanner);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the ad only if a load has completed; while it is still loading, or if loading failed,
     * the call does nothing, so a tap never waits on the network.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
    }

    /**
     * Builds the interstitial with the unit id from a string resource and starts the first load;
     * the listener is attached right after so each close is handled.
     */
    private void initAd() {

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullpage_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // A shown interstitial reports not loaded until it is loaded again, so reloading on close
        // makes one ready for the next navigation or back press.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }


        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initAd() must run before init() wires the clicks, because two click paths call
        // showInterstitial().
        requestStoragePermission();
        initAd();
        loadBanner();
        init();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the base class tears the activity down.
        mAdView.destroy();
        super.onDestroy();
    }

    /**
     * Every button shares this activity as listener, so each view id bound here needs a matching
     * case in onClick.
     */
    private void init() {
        imv_post_message = findViewById(R.id.imv_post_message);
        imv_search_message = findViewById(R.id.imv_search_message);
        imv_share = findViewById(R.id.imv_share);
        imv_rate = findViewById(R.id.imv_rate);
        imv_more = findViewById(R.id.imv_more);
        imv_post_message.setOnClickListener(this);
        imv_search_message.setOnClickListener(this);
        imv_share.setOnClickListener(this);
        imv_rate.setOnClickListener(this);
        imv_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_post_message:
                Intent infomationIntent = new Intent(getApplicationContext(), InfomationActivity.class);
                // The next screen is started before the interstitial is shown over it, and this
                // activity then finishes so Back from that screen does not return here.
                infomationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(infomationIntent);
                showInterstitial();
                finish();
                break;
            case R.id.imv_search_message:
                Intent filterringIntent = new Intent(getApplicationContext(), FilterringActivity.class);
                filterringIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(filterringIntent);
                showInterstitial();
                finish();
                break;
            case R.id.imv_share:
                Utils.share(this, getString(R.string.app_name));
                break;
            case R.id.imv_rate:
                Utils.rateThisApp(this);
                break;
            case R.id.imv_more:
                // Only shows a toast; this button opens nothing.
                Toast.makeText(MainActivity.this,"Kindly rate this app with 5 star",Toast.LENGTH_SHORT).show();
                break;

        }
    }

    /**
     * Dexter asks for both storage permissions at once; onSameThread delivers the listener
     * callbacks on the thread that called check, here the main thread.
     */
    private void requestStoragePermission() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.areAllPermissionsGranted();
                        report.isAnyPermissionPermanentlyDenied();

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the token lets Dexter go on to the system prompt; without
                        // this or a cancel the request would stay waiting.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
            }
        })
                .onSameThread()
                .check();
    }

    /**
     * Tries the interstitial first, then builds the dialog; OK finishes the activity and Cancel
     * only closes the dialog. The second setTitle replaces the first, so the dialog shows "Do you
     * really want to exit?". The typeface is read from assets, so that font file must be packaged
     * there or createFromAsset throws.
     */
    private void exitDialog() {
        showInterstitial();
        final PrettyDialog dialog = new PrettyDialog(this);
        dialog.setIcon(R.drawable.pdlg_icon_info, R.color.pdlg_color_green, new PrettyDialogCallback() {
            @Override
            public void onClick() {
            }
        })
                .setTitle("Do you want to go back?jvsdhfgahgjskg")
                .addButton(
                        "OK",    // button text
                        R.color.pdlg_color_white,        // button text color
                        R.color.pdlg_color_green,        // button background color
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                // The dialog is dismissed as well so its window is not left
                                // attached to the finishing activity.
                                finish();
                                dialog.dismiss();
                            }
                        }
                )
                .addButton(
                        "Cancel",    // button text
                        R.color.pdlg_color_white,        // button text color
                        R.color.pdlg_color_red,        // button background color
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                dialog.dismiss();
                            }
                        }
                ).setTitle("Do you really want to exit?")
                .setTitleColor(R.color.pdlg_color_blue) // title text color as color resource
                .setAnimationEnabled(true)
                .setTypeface(Typeface.createFromAsset(getResources().getAssets(),"fonts/font6.ttf")); // custom typeface including sub-directories

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        exitDialog();
    }
}
