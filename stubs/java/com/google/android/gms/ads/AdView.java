/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it loads and shows no
 * real ads, only keeps the state that the app's code reads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view that shows a solid bar where the banner would be. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF424242);
    }

    /**
     * Fetches nothing, unlike the SDK's AdView.
     */
    public void loadAd(AdRequest request) {
    }
}
