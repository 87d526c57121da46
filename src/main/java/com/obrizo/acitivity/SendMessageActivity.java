/*
 * Fills one of three landscape message templates with values from StaticItem's static fields and
 * lets the user share the rendered view or post it to a server. The template index arrives as an
 * intent extra; the chosen layout is inflated into linearLayout1 before init looks up the views,
 * so every text-fitting method depends on that inflation. Posting is a chain of dialogs: the share
 * dialog's negative button loads a state list with Retrofit, a tapped state closes that list and
 * loads the cities for it, and a tapped city sends a multipart post carrying the image, the text
 * fields and the city id. Each network callback treats a null body as a failure and hides its
 * loader or progress dialog on every path.
 */
package com.obrizo.acitivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bestsoft32.tt_fancy_gif_dialog_lib.TTFancyGifDialog;
import com.bestsoft32.tt_fancy_gif_dialog_lib.TTFancyGifDialogListener;
import com.obrizo.R;
import com.obrizo.adapter.CitynameAdapter;
import com.obrizo.adapter.StatenameAdapter;
import com.obrizo.apimodel.CityModel;
import com.obrizo.apimodel.NewpostModel;
import com.obrizo.apimodel.StateModel;
import com.obrizo.retrofitapi.GetDataInterface;
import com.obrizo.retrofitapi.RetrofitClient;
import com.obrizo.utils.RecyclerItemClickListener;
import com.obrizo.utils.StaticItem;
import com.obrizo.utils.Utils;
import com.tuyenmonkey.mkloader.MKLoader;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SendMessageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The phone number alone, or the phone and alternate number joined by one space.
     */
    private String contactnumber;
    private TextView txt_date_time, txt_name, txt_othernames, txt_contacts, txt_vinitname;
    private ImageView imv_phsend;
    private RelativeLayout rl_saveImage;
    private Bitmap b = null;
    private String time;
    private TextView notice;
    private Button bt_share;
    private ProgressDialog progressDialog;
    private TextView adress_autofit;
    private RecyclerView recyclerview_state, recyclerview_city;
    /**
     * Kept in a field so the row-click handler reads states from the same list the adapter was
     * given.
     */
    private StateModel stateModel;
    private StatenameAdapter statenameAdapter;
    private TextView txt_pata;
    private MKLoader mk_state_loader;
    private MKLoader mk_city_loader;
    private View fistframetamplate;
    private LinearLayout myLayout;
    private View secondframetamplate;
    private View thirdsframetamplate;
    /**
     * Id of the city tapped in the city dialog; passed straight to postDatatoServer.
     */
    private Integer city_id;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        myLayout = findViewById(R.id.linearLayout1);
        // getExtras() must not be null, and a missing "keys0" reads as 0, which picks the first
        // template. Only 0, 1 and 2 inflate a layout; any other value leaves the views unset and
        // the next line would throw.
        int position = getIntent().getExtras().getInt("keys0");
        openpositionwiseLayout(position);
        imv_phsend.setImageBitmap(StaticItem.mFinalBitmap);
        // Example: phone "111" with alternate "222" displays "111 222"; with no alternate it
        // displays "111".
        if (StaticItem.alternate_pho == null) {
            contactnumber = StaticItem.phone;
        } else {
            contactnumber = StaticItem.phone + " " + StaticItem.alternate_pho;
        }
        txt_name.setText(StaticItem.name);
        // Template 0 has its own size tables; templates 1 and 2 share the other pair.
        if (position == 0) {
            messagesfirstt();
            addressfirstt();
        } else {
            if (position == 1 || position == 2) {
                messages();
                addresss();
            }
        }
        // Date and time are joined with one space; postDatatoServer rebuilds the same string for
        // the upload.
        time = StaticItem.date + " " + StaticItem.time;
        txt_othernames.setText(StaticItem.family_name);
        txt_contacts.setText(contactnumber);
        txt_vinitname.setText(StaticItem.vinit_name);
        txt_date_time.setText(time);
    }

    /**
     * Each case locks landscape, then inflates its template into myLayout with attachToRoot true.
     * That puts the template's views in this activity's hierarchy, so init can find them with
     * findViewById. All three templates therefore need every id that init reads.
     */
    private void openpositionwiseLayout(int position) {
        switch (position) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fistframetamplate = getLayoutInflater()
                        .inflate(R.layout.activity_firstformatemessage, myLayout, true);
                init();
                break;
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                secondframetamplate = getLayoutInflater()
                        .inflate(R.layout.activity_secondformatemessage, myLayout, true);
                init();
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                thirdsframetamplate = getLayoutInflater()
                        .inflate(R.layout.activity_thirdsformatemessage, myLayout, true);
                init();
                break;
        }
    }


    /**
     * Looks up the views of whichever template was inflated; an id missing from that template
     * leaves its field null. Only bt_share gets a listener.
     */
    private void init() {
        rl_saveImage = findViewById(R.id.rl_saveImagesss);
        notice = findViewById(R.id.output_autofit);
        imv_phsend = findViewById(R.id.imv_phsend);
        txt_pata = findViewById(R.id.txt_pata);
        adress_autofit = findViewById(R.id.adress_autofit);

        txt_date_time = findViewById(R.id.txt_date_time);
        txt_name = findViewById(R.id.txt_name);
        txt_othernames = findViewById(R.id.txt_othernames);
        txt_contacts = findViewById(R.id.txt_contacts);
        txt_vinitname = findViewById(R.id.txt_vinitname);
        bt_share = findViewById(R.id.bt_share);
        bt_share.setOnClickListener(this);


    }


    /**
     * Only the share button is handled; any other id falls through the switch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_share: {
                dialogbox();
                break;

            }
        }
    }

    /**
     * Shrinks the notice as it gets longer. Example: 120 characters falls in the 150 bracket and
     * is shown at 12sp. Above 240 characters no branch runs, so the notice is neither set nor
     * resized.
     */
    private void messagesfirstt() {
        if (StaticItem.notice.length() <= 50) {
            notice.setTextSize(15);
            notice.setText(StaticItem.notice);


        } else if (StaticItem.notice.length() <= 100) {
            notice.setTextSize(14);
            notice.setText(StaticItem.notice);

        } else if (StaticItem.notice.length() <= 150) {
            notice.setTextSize(12);
            notice.setText(StaticItem.notice);

        } else if (StaticItem.notice.length() <= 200) {
            notice.setTextSize(11);
            notice.setText(StaticItem.notice);

        } else if (StaticItem.notice.length() <= 240) {
            notice.setTextSize(10);
            notice.setText(StaticItem.notice);

        }
    }

    /**
     * Same idea for the address in template 0. The txt_pata label follows it down to 14 and then
     * stays at 14. Example: 180 characters gives 11 and 14. Above 200 nothing is set.
     */
    private void addressfirstt() {
        if (StaticItem.address.length() <= 50) {
            adress_autofit.setTextSize(15);
            txt_pata.setTextSize(15);
            adress_autofit.setText(StaticItem.address);
        } else if (StaticItem.address.length() <= 100) {
            adress_autofit.setTextSize(14);
            txt_pata.setTextSize(14);
            adress_autofit.setText(StaticItem.address);
        } else if (StaticItem.address.length() <= 150) {
            adress_autofit.setTextSize(12);
            txt_pata.setTextSize(14);
            adress_autofit.setText(StaticItem.address);
        } else if (StaticItem.address.length() <= 200) {
            adress_autofit.setTextSize(11);
            txt_pata.setTextSize(14);
            adress_autofit.setText(StaticItem.address);
        }
    }

    /**
     * Notice sizing for templates 1 and 2. Lengths 101 to 200 all get 11sp, and above 240 nothing
     * is set.
     */
    private void messages() {
        if (StaticItem.notice.length() <= 50) {
            notice.setTextSize(15);
            notice.setText(StaticItem.notice);
        } else if (StaticItem.notice.length() <= 100) {
            notice.setTextSize(14);
            notice.setText(StaticItem.notice);

        } else if (StaticItem.notice.length() <= 150) {
            notice.setTextSize(11);
            notice.setText(StaticItem.notice);
        } else if (StaticItem.notice.length() <= 200) {
            notice.setTextSize(11);
            notice.setText(StaticItem.notice);
        } else if (StaticItem.notice.length() <= 240) {
            notice.setTextSize(10);
            notice.setText(StaticItem.notice);

        }
    }

    /**
     * Address sizing for templates 1 and 2. Example: 130 characters gives 11 for the address and
     * 12 for txt_pata; 180 gives 10 for both. Above 200 nothing is set.
     */
    private void addresss() {
        if (StaticItem.address.length() <= 50) {
            adress_autofit.setTextSize(14);
            txt_pata.setTextSize(14);
            adress_autofit.setText(StaticItem.address);
        } else if (StaticItem.address.length() <= 100) {
            adress_autofit.setTextSize(14);
            txt_pata.setTextSize(14);
            adress_autofit.setText(StaticItem.address);

        } else if (StaticItem.address.length() <= 150) {
            adress_autofit.setTextSize(11);
            txt_pata.setTextSize(12);
            adress_autofit.setText(StaticItem.address);
        } else if (StaticItem.address.length() <= 200) {
            adress_autofit.setTextSize(10);
            txt_pata.setTextSize(10);
            adress_autofit.setText(StaticItem.address);
        }
    }

    /**
     * Offers two actions: Share passes the rendered rl_saveImage layout to Utils.sharemessage, and
     * "Post message" starts the state, city and post dialog chain.
     */
    private void dialogbox() {
        new TTFancyGifDialog.Builder(SendMessageActivity.this)
                .setTitle("Choose the options.")
                .setMessage("You can share the message.")
                .setPositiveBtnText("Share")
                .setPositiveBtnBackground("#22b573")  //  Pass positive button background
                .setNegativeBtnText("Post message")
                .setNegativeBtnBackground("#c1272d")  //  Pass negative button background
                .setGifResource(R.drawable.emailsent)      //pass your gif, png or jpg
                .isCancellable(true)                   //pass boolean for cancelable
                .OnPositiveClicked(new TTFancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        Utils.sharemessage(SendMessageActivity.this,rl_saveImage);
                    }
                })
                .OnNegativeClicked(new TTFancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        findStateNames();
                    }
                })
                .build();
    }

    /**
     * Shows a spinner that cannot be cancelled, builds one multipart part per field, enqueues
     * savePost and dismisses the spinner in every callback path.
     */
    private void postDatatoServer(Integer city_id) {
        progressDialog = new ProgressDialog(SendMessageActivity.this);
        progressDialog.setMessage("Sending Message to Server.....");
        progressDialog.setTitle("ProgressDialog");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // Rebuilt from the current StaticItem values so the upload matches what is shown.
        time = StaticItem.date + " " + StaticItem.time;

        File  file= new File(String.valueOf(StaticItem.getImageUri(SendMessageActivity.this, StaticItem.mFinalBitmap)));
        // The photo part is the file StaticItem.filepath returns for the final bitmap, sent under
        // the form field "photo" with that file's name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), StaticItem.filepath(SendMessageActivity.this, StaticItem.mFinalBitmap));
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", StaticItem.filepath(SendMessageActivity.this, StaticItem.mFinalBitmap).getName(), requestBody);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), StaticItem.name);
        RequestBody time1 = RequestBody.create(MediaType.parse("text/plain"), time);
        RequestBody notice1 = RequestBody.create(MediaType.parse("text/plain"), StaticItem.notice);
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), StaticItem.address);
        RequestBody phone = RequestBody.create(MediaType.parse("text/plain"), StaticItem.phone);
        // A missing alternate number is sent empty, not as the text " null".
        RequestBody alternate_pho = RequestBody.create(MediaType.parse("text/plain"), StaticItem.alternate_pho == null ? "" : " " + StaticItem.alternate_pho);
        RequestBody vinit_name = RequestBody.create(MediaType.parse("text/plain"), StaticItem.vinit_name);
        RequestBody family_name = RequestBody.create(MediaType.parse("text/plain"), StaticItem.family_name);
        RequestBody cityid = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(city_id));
        RequestBody template_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(StaticItem.template_id));

        // Arguments are positional, so their order must match savePost's parameters, with
        // template_id before cityid.
        Call<NewpostModel> call = RetrofitClient.getRestClientApi().create(GetDataInterface.class).savePost(name, photo, time1, notice1, address, phone, alternate_pho, vinit_name, family_name, template_id, cityid);
        call.enqueue(new Callback<NewpostModel>() {
            @Override
            public void onResponse(Call<NewpostModel> call, Response<NewpostModel> response) {
                // Retrofit gives a null body for a non-2xx reply; that, or a reply without a
                // message, counts as a failed post.
                NewpostModel newpostModel = response.body();
                if (newpostModel == null || newpostModel.getMsg() == null) {
                    // Reuses onFailure so a bad reply gets the same log, toast and spinner
                    // dismissal as a network error.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Only the exact text "success" counts as posted; any other message is shown to
                // the user as it is.
                if (newpostModel.getMsg().equals("success")) {
                    Toast.makeText(SendMessageActivity.this, "Message posted successfully.", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                } else {
                    Toast.makeText(SendMessageActivity.this, newpostModel.getMsg(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<NewpostModel> call, Throwable t) {
                Log.d("failure post message", "reponcedata  ==" + t.getMessage());
                Toast.makeText(SendMessageActivity.this, "Message could not be posted.", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Opens the dialog at once with its loader visible and fills the list when the reply arrives.
     * A tapped row opens the city dialog for that state and closes this one.
     */
    private void findStateNames() {
        final Dialog dialog = new Dialog(SendMessageActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialod_state_list);
        mk_state_loader = dialog.findViewById(R.id.mk_state_loader);

        recyclerview_state = dialog.findViewById(R.id.recyclerview_state);
        recyclerview_state.setHasFixedSize(true);
        recyclerview_state.setLayoutManager(new LinearLayoutManager(this));
        Call<StateModel> call = RetrofitClient.getRestClientApi().create(GetDataInterface.class).getAllStates();
        mk_state_loader.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                mk_state_loader.setVisibility(View.GONE);
                // A null body, which Retrofit returns for a non-2xx reply, goes to onFailure.
                stateModel = response.body();
                if (stateModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                statenameAdapter = new StatenameAdapter(SendMessageActivity.this, stateModel);
                recyclerview_state.setAdapter(statenameAdapter);
                // Each call builds a new dialog and RecyclerView, so only one touch listener is
                // attached to this list.
                recyclerview_state.addOnItemTouchListener(
                        new RecyclerItemClickListener(SendMessageActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, final int position) {
                                // The tapped position indexes getStates() in the same model the
                                // adapter shows.
                                customcitynameDialogBox(stateModel.getStates().get(position));
                                dialog.dismiss();
                            }

                        }));
            }

            @Override
            public void onFailure(Call<StateModel> call, Throwable t) {
                mk_state_loader.setVisibility(View.GONE);
                // On failure the dialog stays open with its list hidden; the user must dismiss it.
                recyclerview_state.setVisibility(View.GONE);
                Log.d("reponce state failour ", "reponcedata== " + t.getMessage());
                Toast.makeText(SendMessageActivity.this, "Could not load the states.", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();


    }

    private void customcitynameDialogBox(String state_name) {
        final Dialog dialog = new Dialog(SendMessageActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialod_city_list);
        mk_city_loader = dialog.findViewById(R.id.mk_city_loader);

        recyclerview_city = dialog.findViewById(R.id.recyclerview_city);
        recyclerview_city.setHasFixedSize(true);
        recyclerview_city.setLayoutManager(new LinearLayoutManager(this));
        // The state name is padded with one space on each side before it is sent; "Goa" goes as "
        // Goa ".
        Call<CityModel> call = RetrofitClient.getRestClientApi().create(GetDataInterface.class).getAllCity(" "+state_name+" ");
        mk_city_loader.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<CityModel>() {
            @Override
            public void onResponse(Call<CityModel> call, Response<CityModel> response) {
                mk_city_loader.setVisibility(View.GONE);
                // Declared final so the row-click handler below can read it.
                final CityModel cityModel = response.body();
                if (cityModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                recyclerview_city.setAdapter(new CitynameAdapter(SendMessageActivity.this, cityModel));
                recyclerview_city.addOnItemTouchListener(
                        new RecyclerItemClickListener(SendMessageActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, final int position) {
                                // The id comes from the entry at the tapped position of
                                // cityModel.getStates().
                                city_id = cityModel.getStates().get(position).getId();
                                // The post is started before this dialog closes; its progress
                                // dialog then covers the screen.
                                postDatatoServer(city_id);
                                dialog.dismiss();
                            }

                        }));
            }

            @Override
            public void onFailure(Call<CityModel> call, Throwable t) {
                // The city dialog stays open with an empty list so the user can close it.
                mk_city_loader.setVisibility(View.GONE);
                Log.d("onfailureresoponse", "reponcedata1234" + t.getMessage());
                Toast.makeText(SendMessageActivity.this, "Could not load the cities.", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();

    }
}
