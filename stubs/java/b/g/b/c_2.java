/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it loads and shows no
 * real ads, only keeps the state that the app's code reads.
 */
package b.g.b;

import android.content.Context;

import c.c.b.b.a.w.b_2;

/** MobileAds.initialize under its short name. */
public class c_2 {
    public static void Y(Context context, c.c.b.b.a.w.c_2 listener) {
        listener.a(new b_2());
    }
}
