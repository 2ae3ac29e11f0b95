/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it loads and shows no
 * real ads, only keeps the state that the app's code reads.
 */
package c.c.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** The interstitial ad under its short name. */
public class k extends InterstitialAd {
    public k(Context context) {
        super(context);
    }

    public void d(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void b(AdRequest request) {
        loadAd(request);
    }

    public void c(AdListener listener) {
        setAdListener(listener);
    }
}
