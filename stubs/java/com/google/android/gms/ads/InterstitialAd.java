/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it loads and shows no
 * real ads, only keeps the state that the app's code reads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Marks the ad loaded at once; the SDK loads asynchronously.
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad; it closes on the main looper, after the caller has set its listener. */
    public void f() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
