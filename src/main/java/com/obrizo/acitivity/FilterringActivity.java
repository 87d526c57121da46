/*
 * Lets the user find posted notices in two ways. The city button opens a dialog of states, a
 * tapped state opens a dialog of that state's cities, and a tapped city fetches that city's posts.
 * The date button opens a date picker, and the chosen day's posts are fetched. Both paths end in
 * showPosts, which puts the reply into the one list on this screen. Every request is built from a
 * fresh service returned by api() and is enqueued, so its handler runs later, after the dialog or
 * screen has already been shown.
 */
package com.obrizo.acitivity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.R;
import com.obrizo.adapter.CitynameAdapter;
import com.obrizo.adapter.FilterpostAdapter;
import com.obrizo.adapter.StatenameAdapter;
import com.obrizo.apimodel.CityModel;
import com.obrizo.apimodel.FilterPostmodel;
import com.obrizo.apimodel.StateModel;
import com.obrizo.retrofitapi.GetDataInterface;
import com.obrizo.retrofitapi.RetrofitClient;
import com.obrizo.utils.RecyclerItemClickListener;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Searches the posted notices by city (a state, then one of its cities) or by date, and lists
 * them through FilterpostAdapter.
 */
public class FilterringActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The results list. Its adapter is replaced only on a successful reply, so a failed search
     * leaves the previous results showing.
     */
    private RecyclerView recyclerview_post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filterring);
        recyclerview_post = findViewById(R.id.recyclerview_post);
        recyclerview_post.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.bt_filter_city).setOnClickListener(this);
        findViewById(R.id.bt_filter_date).setOnClickListener(this);
    }

    /** Says so when offline; the call still goes out and fails on its own. */
    private GetDataInterface api() {
        return new RetrofitClient().getApiServices(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_filter_city:
                findStateNames();
                break;
            case R.id.bt_filter_date:
                // The picker opens on today's date.
                Calendar now = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // DatePicker months count from 0, hence month + 1. Choosing 1 January 2031
                        // arrives as (2031, 0, 1) and is sent as "2031-01-01", the same yyyy-MM-dd
                        // form the notice form stores dates in.
                        showPosts(api().getAllfilterPosts(
                                String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)));
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    /**
     * Enqueues a post search and shows its reply. Retrofit gives no body for an HTTP error status,
     * so that case is wrapped in an HttpException and handled as a failure, and the user sees one
     * message for both kinds of failure.
     */
    private void showPosts(Call<FilterPostmodel> call) {
        call.enqueue(new Callback<FilterPostmodel>() {
            @Override
            public void onResponse(Call<FilterPostmodel> call, Response<FilterPostmodel> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A new adapter for each reply, so rows from an earlier search never mix with this
                // one.
                recyclerview_post.setAdapter(new FilterpostAdapter(FilterringActivity.this, response.body()));
            }

            @Override
            public void onFailure(Call<FilterPostmodel> call, Throwable t) {
                Log.d("filter posts failure", "reponcedata== " + t.getMessage());
                Toast.makeText(FilterringActivity.this, "Could not load the posts.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows a dialog holding the list of the given id, with its loader showing. */
    private Dialog listDialog(int layout, int listId) {
        Dialog dialog = new Dialog(this);
        // Must come before setContentView, because a window's features cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        ((RecyclerView) dialog.findViewById(listId)).setLayoutManager(new LinearLayoutManager(this));
        // Shown before the request goes out, so the dialog's loader is visible while waiting.
        dialog.show();
        return dialog;
    }

    /**
     * First step of the city search: loads the state names into a dialog and hands the tapped name
     * to findCityNames.
     */
    private void findStateNames() {
        final Dialog dialog = listDialog(R.layout.customdialod_state_list, R.id.recyclerview_state);
        final RecyclerView recyclerview_state = dialog.findViewById(R.id.recyclerview_state);
        api().getAllStates().enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                // Hidden on every reply, good or bad, before the body is checked.
                dialog.findViewById(R.id.mk_state_loader).setVisibility(View.GONE);
                final StateModel stateModel = response.body();
                if (stateModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                recyclerview_state.setAdapter(new StatenameAdapter(FilterringActivity.this, stateModel));
                // The touch listener is added once, after the adapter, so a tapped position
                // indexes the same list the adapter shows.
                recyclerview_state.addOnItemTouchListener(new RecyclerItemClickListener(FilterringActivity.this,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The state name itself is the key getAllCity takes. The city
                                // dialog is opened before this one is dismissed.
                                findCityNames(stateModel.getStates().get(position));
                                dialog.dismiss();
                            }
                        }));
            }

            @Override
            public void onFailure(Call<StateModel> call, Throwable t) {
                // Closing the dialog on failure returns the user to the search screen instead of
                // leaving the dialog open.
                dialog.dismiss();
                Log.d("reponce state failour ", "reponcedata== " + t.getMessage());
                Toast.makeText(FilterringActivity.this, "Could not load the states.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Second step: loads the cities of the given state and searches posts by the tapped city's id.
     */
    private void findCityNames(String state_name) {
        final Dialog dialog = listDialog(R.layout.customdialod_city_list, R.id.recyclerview_city);
        final RecyclerView recyclerview_city = dialog.findViewById(R.id.recyclerview_city);
        api().getAllCity(state_name).enqueue(new Callback<CityModel>() {
            @Override
            public void onResponse(Call<CityModel> call, Response<CityModel> response) {
                dialog.findViewById(R.id.mk_city_loader).setVisibility(View.GONE);
                final CityModel cityModel = response.body();
                if (cityModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                recyclerview_city.setAdapter(new CitynameAdapter(FilterringActivity.this, cityModel));
                recyclerview_city.addOnItemTouchListener(new RecyclerItemClickListener(FilterringActivity.this,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The city list sits under the JSON key "states", hence
                                // getStates(). The row's numeric id, not its name, selects the
                                // posts.
                                showPosts(api().getAllfilterPost(cityModel.getStates().get(position).getId()));
                                dialog.dismiss();
                            }
                        }));
            }

            @Override
            public void onFailure(Call<CityModel> call, Throwable t) {
                dialog.dismiss();
                Log.d("onfailureresoponse", "reponcedata== " + t.getMessage());
                Toast.makeText(FilterringActivity.this, "Could not load the cities.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Back always lands on a fresh MainActivity. CLEAR_TASK together with NEW_TASK empties this
     * task before the home screen starts, so no earlier screen stays beneath it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
