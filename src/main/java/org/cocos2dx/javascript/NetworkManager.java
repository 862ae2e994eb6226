/*
 * Watches the default network and reports each gain or loss to one listener on the main thread. It
 * also answers one-off availability checks through Constants.checkConnection. listenNetworkChange
 * drops any earlier callback first, so at most one is ever registered. disconnect unregisters it
 * and is harmless to call again.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

public class NetworkManager {

    public interface OnNetworkChangeListener {
        void onNetworkChange(boolean isNetworkAvailable);
    }

    private final Context context;
    /**
     * Network callbacks arrive on a ConnectivityManager thread; posting through this main-looper
     * handler moves every listener call to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConnectivityManager.NetworkCallback networkCallback = null;

    public NetworkManager(Context context) {
        this.context = context;
    }

    private ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void listenNetworkChange(OnNetworkChangeListener listener) {
        disconnect();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                handler.post(() -> listener.onNetworkChange(true));
            }

            @Override
            public void onLost(Network network) {
                handler.post(() -> listener.onNetworkChange(false));
            }
        };
        // Needs API 24 or later. If a default network already exists, onAvailable fires soon after
        // registering, so the listener hears true right away.
        getConnectivityManager().registerDefaultNetworkCallback(networkCallback);
    }

    public boolean isInternetAvailable() {
        return Constants.checkConnection(context);
    }

    public void disconnect() {
        if (networkCallback != null) {
            getConnectivityManager().unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }
}
