/*
 * Renders a notice card from intent extras (name, photo URL, date, notice text, address, phone
 * numbers and two more name fields) into one of three landscape templates chosen by the
 * "templateid" extra, and shares it from a button. openpositionwiseLayout inflates the chosen
 * template into linearLayout1 and calls init, which binds every view field. onCreate then loads
 * the photo with Glide, joins the phone numbers, and sizes the notice and address text by length,
 * using a table per template. The share button passes the template's rl_saveImagesss view to
 * Utils.sharemessage.
 */
package com.obrizo.acitivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obrizo.R;
import com.obrizo.utils.Utils;
import com.tuyenmonkey.mkloader.MKLoader;

public class FilteringPostMessageFormateActivity extends AppCompatActivity implements View.OnClickListener {


    private String phone;
    private String alternatephone;
    private String name, photo;
    private String address;
    private ImageView imv_phsend;
    private Button bt_share;
    private String family_name;
    private TextView txt_name, txt_contacts, txt_othernames, txt_pata, txt_date_time, adress_autofit;
    private String date_time, notices;
    private RelativeLayout rl_saveImage;
    private TextView notice;
    private LinearLayout myLayout;

    private String contactnumber;
    private View fistframetamplate, secondframetamplate, thirdsframetamplate;
    private Bitmap b = null;
    private MKLoader mk_photo_loader;
    int tamplet_id;
    private Intent intent;

    private TextView txt_vinitname;
    private String vinitname;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);


        // An empty builder yields a VM policy with no detections enabled. It replaces any policy
        // set earlier, for the rest of the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        myLayout = findViewById(R.id.linearLayout1);
        name = getIntent().getStringExtra("name");
        photo = getIntent().getStringExtra("photo");
        date_time = getIntent().getStringExtra("datetime");
        notices = getIntent().getStringExtra("notice");
        address = getIntent().getStringExtra("address");
        phone = getIntent().getStringExtra("phone");
        alternatephone = getIntent().getStringExtra("alternatephone");

        vinitname = getIntent().getStringExtra("vinitname");
        family_name = getIntent().getStringExtra("familyname");
        // Defaults to template 0 when the extra is absent.
        tamplet_id = getIntent().getIntExtra("templateid", 0);

        // Must come before any use of a view below, since the view fields are only assigned by
        // init after inflation.
        openpositionwiseLayout(tamplet_id);
        // The loader stays visible until Glide reports success or failure. Both callbacks return
        // false, so Glide itself still puts the image, or handles the error, in imv_phsend.
        mk_photo_loader.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(photo)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        mk_photo_loader.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        mk_photo_loader.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imv_phsend);
        // An empty text, or the literal text "null" of older posts, marks a missing alternate
        // number, and a real null here would throw. With both numbers the field shows them space
        // separated, as "A B".
        if(alternatephone.equals("null") || alternatephone.isEmpty())
        {
            contactnumber=phone;

        }else
        {

            contactnumber=phone+" "+alternatephone;

        }
        // Template 0 uses its own size tables; templates 1 and 2 share the other pair.
        if (tamplet_id == 0) {

            messagesfirstt();
            addressfirstt();

        } else if (tamplet_id == 1 || tamplet_id == 2) {
            messages();
            addresss();
        }


        // TextView shows a null text as empty, so these fields accept a missing extra; notice and
        // address, whose lengths are read above, must be present.
        txt_name.setText(name);
        txt_date_time.setText(date_time);
        txt_contacts.setText(contactnumber);
        txt_vinitname.setText(vinitname);
        txt_othernames.setText(family_name);
    }

    /**
     * Picks the notice text size for template 0: 15 up to 50 characters, 14 up to 100, 12 up to
     * 150, 11 up to 200 and 10 up to 240. A 120-character notice fails the first two tests and
     * gets 12. Text over 240 characters matches no branch, so the view keeps its layout text and
     * size.
     */
    private void messagesfirstt() {

        if (notices.length() <= 50) {
            notice.setTextSize(15);

            notice.setText(notices);
        } else if (notices.length() <= 100) {
            notice.setTextSize(14);

            notice.setText(notices);
        } else if (notices.length() <= 150) {
            notice.setTextSize(12);

            notice.setText(notices);
        } else if (notices.length() <= 200) {
            notice.setTextSize(11);

            notice.setText(notices);
        } else if (notices.length() <= 240) {
            notice.setTextSize(10);

            notice.setText(notices);
        }

    }

    /**
     * Address sizes for template 0: the address view gets 15, 14, 12 or 11 for up to 50, 100, 150
     * or 200 characters, while txt_pata drops only to 14. Over 200 characters nothing is set.
     */
    private void addressfirstt() {
        if (address.length() <= 50) {
            adress_autofit.setTextSize(15);
            txt_pata.setTextSize(15);
            adress_autofit.setText(address);
        } else if (address.length() <= 100) {
            adress_autofit.setTextSize(14);
            txt_pata.setTextSize(14);
            adress_autofit.setText(address);
        } else if (address.length() <= 150) {
            adress_autofit.setTextSize(12);
            txt_pata.setTextSize(14);
            adress_autofit.setText(address);
        } else if (address.length() <= 200) {
            adress_autofit.setTextSize(11);
            txt_pata.setTextSize(14);
            adress_autofit.setText(address);
        }

    }

    /**
     * Notice sizes for templates 1 and 2 differ from template 0 only in using 11 rather than 12
     * for 101 to 150 characters, so a 120-character notice gets 11 here.
     */
    private void messages() {

        if (notices.length() <= 50) {
            notice.setTextSize(15);

            notice.setText(notices);
        } else if (notices.length() <= 100) {
            notice.setTextSize(14);

            notice.setText(notices);
        } else if (notices.length() <= 150) {
            notice.setTextSize(11);

            notice.setText(notices);
        } else if (notices.length() <= 200) {
            notice.setTextSize(11);

            notice.setText(notices);
        } else if (notices.length() <= 240) {
            notice.setTextSize(10);

            notice.setText(notices);
        }

    }


    /**
     * Address sizes for templates 1 and 2: 14 for both views up to 100 characters, then 11 for the
     * address and 12 for txt_pata up to 150, and 10 for both up to 200. Longer text leaves both
     * views unchanged.
     */
    private void addresss() {
        if (address.length() <= 50) {
            adress_autofit.setTextSize(14);
            txt_pata.setTextSize(14);
            adress_autofit.setText(address);
        } else if (address.length() <= 100) {
            adress_autofit.setTextSize(14);
            txt_pata.setTextSize(14);
            adress_autofit.setText(address);
        } else if (address.length() <= 150) {
            adress_autofit.setTextSize(11);
            txt_pata.setTextSize(12);
            adress_autofit.setText(address);
        } else if (address.length() <= 200) {
            adress_autofit.setTextSize(10);
            txt_pata.setTextSize(10);
            adress_autofit.setText(address);
        }
    }


    /**
     * Only cases 0, 1 and 2 inflate a layout and run init. Each case asks for landscape and
     * inflates its layout into myLayout with attachToRoot set to true.
     */
    private void openpositionwiseLayout(int position) {

        switch (position) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                fistframetamplate = getLayoutInflater().inflate(R.layout.activity_firstformatemessage, myLayout, true);

                init();
                break;

            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                secondframetamplate = getLayoutInflater().inflate(R.layout.activity_secondformatemessage, myLayout, true);

                init();
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                thirdsframetamplate = getLayoutInflater().inflate(R.layout.activity_thirdsformatemessage, myLayout, true);

                init();
                break;



        }
    }


    /**
     * The lookups search the whole activity, so every template layout must give its views these
     * same ids; a missing id leaves its field null.
     */
    private void init() {
        mk_photo_loader = findViewById(R.id.mk_photo_loader);
        rl_saveImage = findViewById(R.id.rl_saveImagesss);


        notice= findViewById(R.id.output_autofit);
        imv_phsend = findViewById(R.id.imv_phsend);
        txt_pata = findViewById(R.id.txt_pata);
        adress_autofit = findViewById(R.id.adress_autofit);
        txt_date_time = findViewById(R.id.txt_date_time);
        txt_name = findViewById(R.id.txt_name);
        txt_othernames = findViewById(R.id.txt_othernames);
        txt_contacts = findViewById(R.id.txt_contacts);
        txt_vinitname = findViewById(R.id.txt_vinitname);


        bt_share = findViewById(R.id.bt_share);
        // The label is set in code, so it is the same whichever template was inflated.
        bt_share.setText("Share");
        bt_share.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_share:
                Utils.sharemessage(this, rl_saveImage);
                break;

        }
    }
}
