/*
 * Builds Retrofit clients for the server, with the base URL read from a system property that falls
 * back to a fixed default. Each instance builds its own Retrofit and service once in the
 * constructor, while getRestClientApi builds a fresh Retrofit on every call.
 */
package com.obrizo.retrofitapi;

import android.content.Context;

import com.obrizo.utils.CheckNetwork;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    // The setting obrizo.baseUrl points the app at another server, such as the stand-in in stubs/.
    private static final String BASE_URL = System.getProperty("obrizo.baseUrl", "https://service.example");
    private GetDataInterface apiService;
    private Retrofit retrofit;

    public static Retrofit getRestClientApi() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public RetrofitClient() {

        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(GetDataInterface.class);
    }

    /**
     * When no network is found, only CheckNetwork's action runs; the same service is returned
     * either way.
     */
    public GetDataInterface getApiServices(Context mContext) {
        if (!CheckNetwork.isNetworkAvailable(mContext)) {
            CheckNetwork.networkNotAvailableAction(mContext);
        }
        return apiService;
    }
}
