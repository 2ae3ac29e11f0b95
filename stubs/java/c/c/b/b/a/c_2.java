/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it loads and shows no
 * real ads, only keeps the state that the app's code reads.
 */
package c.c.b.b.a;

import com.google.android.gms.ads.AdListener;

/** The ad listener under its short name. */
public abstract class c_2 extends AdListener {
}
