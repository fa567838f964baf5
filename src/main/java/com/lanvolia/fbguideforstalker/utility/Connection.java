package com.lanvolia.fbguideforstalker.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the adapters whether a network is up, so they only ask for native ads when one is.
 */
public class Connection {
    private Context context;

    public Connection(Context context) {
        this.context = context;
    }

    /**
     * True when the ConnectivityManager has an active network that is connected.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, which counts as no network.
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // AdaptersTest clears the active network to check that rows then get no ads.
        return info != null && info.isConnected();
    }
}
