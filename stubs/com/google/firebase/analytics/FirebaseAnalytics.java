// Stand-in for Firebase Analytics: no analytics service here; each event and user property it is told is logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String event, Bundle params) {
        Log.i(TAG, "event " + event + " " + params);
    }

    public void setUserProperty(String property, String value) {
        Log.i(TAG, "user property " + property + "=" + value);
    }
}
