/*
 * Checks MainActivity's toolbar, its six cards, its menu and the dialog shown on back. Also holds
 * helpers that CategoryTest, FullImageTest and PictureslistTest reuse. tapTwice goes through a
 * card's ad path and then its direct path. assertOpens checks a started screen and its url extra.
 * assertMenu and rate drive the share and rate menu items.
 */
package com.torritec.developer.statusapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Web address of a store page; a package id is appended to it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * The shadow application records each started activity, and getNextStartedActivity returns
     * them one by one in start order.
     */
    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Taps CARD twice: first through its loaded AD, then at once; returns the two started intents. */
    static Intent[] tapTwice(View card, InterstitialAd ad) {
        card.performClick();
        // The first tap starts nothing at once, because the screen waits behind the ad.
        assertNull(app().getNextStartedActivity());
        // The screen's intent shows up only after the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        Intent throughAd = app().getNextStartedActivity();
        assertFalse(ad.a());
        card.performClick();
        // The second tap starts the screen at once, with no looper step needed.
        Intent atOnce = app().getNextStartedActivity();
        assertTrue(ad.a());
        return new Intent[] {throughAd, atOnce};
    }

    static void assertOpens(Class<?> screen, String url, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // For Category, url is null because that screen gets no url extra.
        assertEquals(url, intent.getStringExtra("url"));
    }

    /** The toolbar menu: Share sends SHARED as text, Rate opens the store or its web page. */
    static void assertMenu(Toolbar toolbar, String shared) {
        // Runs pending main-looper work before the menu items are used.
        shadowOf(Looper.getMainLooper()).idle();
        // performIdentifierAction runs the item's handler as a tap would.
        toolbar.getMenu().performIdentifierAction(R.id.shareapp, 0);
        assertEquals("Share this app", ShadowToast.getTextOfLatestToast());
        Intent chooser = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(shared, send.getStringExtra(Intent.EXTRA_TEXT));

        String id = toolbar.getContext().getPackageName();
        // With checkActivities on, startActivity throws when no activity resolves the intent, so
        // Rate has to deal with an unresolved market address.
        app().checkActivities(true);
        // Only the web address is resolvable at this point, so Rate opens the web store page.
        assertEquals(STORE + id, rate(toolbar, STORE + id));
        assertEquals("Rate this app", ShadowToast.getTextOfLatestToast());
        // Once the market address is also registered, Rate opens the market address.
        assertEquals("market://details?id=" + id, rate(toolbar, "market://details?id=" + id));
    }

    /** Lets an app answer ACTION_VIEW of URL, taps Rate and returns the address it opened. */
    static String rate(Toolbar toolbar, String url) {
        // A made-up activity answer, enough for the package manager to resolve the intent.
        ResolveInfo answer = new ResolveInfo();
        answer.activityInfo = new ActivityInfo();
        answer.activityInfo.packageName = "store";
        answer.activityInfo.name = "Store";
        Application application = RuntimeEnvironment.getApplication();
        // The registered intent matches only ACTION_VIEW with exactly this url.
        shadowOf(application.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), answer);
        toolbar.getMenu().performIdentifierAction(R.id.rateapp, 0);
        Intent view = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Returns the data of the started view intent, which is the address that Rate opened.
        return view.getDataString();
    }

    @Test
    public void startsWithItsToolbarAndSixCards() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The toolbar field is the view with id toolbar, and the next two lines show it also
        // serves as the support action bar carrying the app name.
        assertSame(activity.toolbar, activity.findViewById(R.id.toolbar));
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertEquals(activity.getString(R.string.app_name), activity.toolbar.getTitle());
        View[] cards = {activity.latestCard, activity.trendingCard, activity.categoriesCard,
                activity.marathiMixedCard, activity.wallpaperCard, activity.dailyCard};
        for (View card : cards) {
            assertTrue(card.isShown());
        }
    }

    @Test
    public void cardsOpenTheirScreensThroughTheAdOrAtOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String lists = "https://images.example/";
        // Card names and list names differ, for example latestCard opens love and trendingCard
        // opens life.
        Object[][] cards = {
                {activity.latestCard, activity.latestAd, "love"},
                {activity.trendingCard, activity.trendingAd, "life"},
                {activity.marathiMixedCard, activity.marathiMixedAd, "marathimixed"},
                {activity.wallpaperCard, activity.wallpaperAd, "wallpaperimages"},
                {activity.dailyCard, activity.dailyAd, "dailyimage"}};
        for (Object[] card : cards) {
            for (Intent intent : tapTwice((View) card[0], (InterstitialAd) card[1])) {
                assertOpens(Pictureslist.class, lists + card[2] + ".php", intent);
            }
        }
        // The categories card opens Category instead of a picture list, and sends no url.
        for (Intent intent : tapTwice(activity.categoriesCard, activity.categoriesAd)) {
            assertOpens(Category.class, null, intent);
        }
    }

    @Test
    public void menuSharesAndRates() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertMenu(activity.toolbar, STORE + "com.torritec.developer.statusapp");
    }

    @Test
    public void backAsksBeforeExiting() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back does not finish the activity at once; it shows a dialog.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back on the dialog and touches outside it both leave the dialog open.
        dialog.onBackPressed();
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rate).performClick();
        // The dialog's rate button opens the market address for this package.
        assertEquals("market://details?id=" + activity.getPackageName(), app().getNextStartedActivity().getDataString());
        // No closes the dialog and leaves the activity running.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // After a second back, yes finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
