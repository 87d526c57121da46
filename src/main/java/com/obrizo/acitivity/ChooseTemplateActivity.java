/*
 * Shows the message templates in a vertical RecyclerView, one row per element of Utils.tampImage,
 * along with a banner ad and an interstitial ad. Tapping a row records its position in
 * StaticItem.template_id and also passes it to SendMessageActivity as the "keys0" extra. Going
 * back clears StaticItem.name and StaticItem.mFinalBitmap, restarts InfomationActivity as a fresh
 * task and finishes this screen.
 */
package com.obrizo.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obrizo.R;
import com.obrizo.adapter.ChooseTemplateAdapter;
import com.obrizo.model.TampImageModel;
import com.obrizo.utils.RecyclerItemClickListener;
import com.obrizo.utils.StaticItem;
import com.obrizo.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChooseTemplateActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recycler_view;

    /**
     * Assigned in loadBanner during onCreate; onDestroy relies on that assignment when it destroys
     * the banner.
     */
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private ChooseTemplateAdapter chooseTemplateAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<TampImageModel> tampImageModelList;



    private void loadBanner() {

        mAdView = findViewById(R.id.adViewBanner);

        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial only when one has finished loading, then starts fetching the next
     * one. When none is ready it only starts a load, so a call never waits for an ad.
     */
    private void requestNewInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("F853E9B8F915E35D3D85EA615FFC1924").build());
        } else {
            mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("F853E9B8F915E35D3D85EA615FFC1924").build());
        }
    }

    /**
     * Nothing is loaded at this point, so the requestNewInterstitial call here only starts the
     * first load. The listener's onAdLoaded does nothing.
     */
    private void initAd() {

        // Prepare an Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullpage_id));
        //Requesting new Ad
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosetamplate);

        initAd();
        // Display ads
        loadBanner();
        mInterstitialAd.show();

        tampImageModelList = new ArrayList<>();


        // Builds one TampImageModel per template image, so a row position equals its index in
        // Utils.tampImage and is the template id passed on.
        for (int i = 0; i < Utils.tampImage.length; i++) {
            tampImageModelList.add(new TampImageModel(Utils.tampImage[i]));
        }
        // Must run before setAdapter below, because recycler_view is only assigned inside init.
        init();

        chooseTemplateAdapter = new ChooseTemplateAdapter(ChooseTemplateActivity.this, tampImageModelList);

        recycler_view.setAdapter(chooseTemplateAdapter);

        recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                StaticItem.template_id = position;

                Intent intent = new Intent(ChooseTemplateActivity.this, SendMessageActivity.class);
                /**Creating a bundle object to pass the chosen template position to next activity
                 */
                Bundle b = new Bundle();
                //Adding the template position to bundle object
                b.putInt("keys0", position);

                //Adding bundle in intent to pass it to another activity
                intent.putExtras(b);
                startActivity(intent);

            }

        }));
    }


    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }

    private void init() {

        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The interstitial call runs after InfomationActivity is started: an already loaded ad is
     * shown at this point, and otherwise a load is only started.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Resets shared state so that the next screens do not see the previous name or cropped
        // bitmap.
        StaticItem.name=null;
        StaticItem.mFinalBitmap=null;
        Intent intent = new Intent(this,InfomationActivity.class);
        // CLEAR_TASK combined with NEW_TASK empties the task first, so InfomationActivity becomes
        // its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        requestNewInterstitial();
        finish();

    }
}
