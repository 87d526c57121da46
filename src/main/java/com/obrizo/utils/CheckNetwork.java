/*
 * Reports whether the device has a connected network, and shows the user a message when it has
 * none.
 */
package com.obrizo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class CheckNetwork {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void networkNotAvailableAction(Context context) {
        Toast.makeText(context, "No internet connection.", Toast.LENGTH_LONG).show();
    }
}
