/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it loads and shows no
 * real ads, only keeps the state that the app's code reads.
 */
package c.c.b.b.a.w;

/** The initialization listener under its short name. */
public interface c_2 {
    void a(b_2 status);
}
