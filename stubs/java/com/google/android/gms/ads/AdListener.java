/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it loads and shows no
 * real ads, only keeps the state that the app's code reads.
 */
package com.google.android.gms.ads;

/**
 * Only onAdClosed; the SDK's class has more.
 */
public abstract class AdListener {
    /** Called when the shown ad closes. */
    public void onAdClosed() {
    }
}
