// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no ad network here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
