/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it loads and shows no
 * real ads, only keeps the state that the app's code reads.
 */
package c.c.b.b.a.w;

import com.google.android.gms.ads.initialization.InitializationStatus;

/** The initialization status under its short name. */
public class b_2 extends InitializationStatus {
}
