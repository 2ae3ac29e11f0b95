/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it loads and shows no
 * real ads, only keeps the state that the app's code reads.
 */
package c.c.b.b.a;

import com.google.android.gms.ads.AdRequest;

/** The ad request under its short name; a_2 is its builder. */
public class e_2 extends AdRequest {
    public e_2(a_2 builder) {
    }

    public static class a_2 extends AdRequest.Builder {
    }
}
