/*
 * Drives the Category screen against pictures written by Backend. Pictures in the attitude list
 * fill the fifteen image cards in order, and a shorter list fills only the first cards. Each of
 * the sixteen cards opens its list first through its interstitial and then at once. The toolbar
 * menu shares the store link and rates the app.
 */
package com.torritec.developer.statusapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryTest {
    @Test
    public void loadsTheFirstFifteenPicturesOfAttitudeIntoTheCards() throws Exception {
        // Empties the attitude list so pictures left by an earlier test do not add to it.
        Backend.list("pictures.example", "attitude");
        // Sixteen pictures, one more than there are image cards. Each gets its own colour, from
        // rgb(0,255,128) at i=0 to rgb(240,15,128) at i=15.
        int[] colors = new int[16];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.rgb(i * 16, 255 - i * 16, 128);
            // The names run from p10 to p25 and all have two digits, so their text order and
            // numeric order agree.
            Backend.picture("pictures.example", "attitude", "p" + (10 + i), colors[i], 20, 20);
        }
        Category category = Robolectric.buildActivity(Category.class).setup().get();
        // The cards are listed in the order the pictures should fill them, so image i must show
        // colors[i].
        final ImageView[] images = {category.loveImage, category.lifeImage, category.attitudeImage,
                category.friendshipImage, category.funnyImage, category.familyImage, category.cuteImage,
                category.festivalImage, category.girlsImage, category.motivationalImage, category.greetingsImage,
                category.gmImage, category.gnImage, category.sadImage, category.featuredImage};
        for (int i = 0; i < images.length; i++) {
            final ImageView image = images[i];
            // Pictures load asynchronously, so the test waits for each card separately before it
            // reads a pixel.
            Backend.until(() -> image.getDrawable() instanceof BitmapDrawable);
            // Pixel (1,1) lies inside the 20x20 solid picture, so it carries that picture's
            // colour.
            assertEquals(colors[i], ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1));
        }
        // items holds all sixteen entries even though only fifteen cards show a picture.
        assertEquals(16, category.items.size());
    }

    @Test
    public void fewerThanFifteenPicturesFillTheFirstCards() throws Exception {
        Backend.list("pictures.example", "attitude");
        // Only two pictures, p0 red and p1 blue, so only the first two cards receive one.
        Backend.picture("pictures.example", "attitude", "p0", Color.RED, 20, 20);
        Backend.picture("pictures.example", "attitude", "p1", Color.BLUE, 20, 20);
        final Category category = Robolectric.buildActivity(Category.class).setup().get();
        Backend.until(() -> category.lifeImage.getDrawable() instanceof BitmapDrawable);
        // lifeImage is the second card, so it shows p1, which is blue.
        assertEquals(Color.BLUE, ((BitmapDrawable) category.lifeImage.getDrawable()).getBitmap().getPixel(1, 1));
        assertEquals(2, category.items.size());
    }

    @Test
    public void cardsOpenTheirListsThroughTheAdOrAtOnce() {
        Category category = Robolectric.buildActivity(Category.class).setup().get();
        Object[][] cards = {
                {category.loveCard, category.loveInterstitial, "love"},
                {category.lifeCard, category.lifeInterstitial, "life"},
                {category.attitudeCard, category.attitudeInterstitial, "attitude"},
                {category.friendshipCard, category.friendshipInterstitial, "friendship"},
                {category.funnyCard, category.funnyInterstitial, "funny"},
                {category.familyLoveCard, category.familyInterstitial, "family"},
                {category.cuteCard, category.cuteInterstitial, "cute"},
                {category.festivalCard, category.festivalInterstitial, "festival"},
                {category.girlyCard, category.girlsInterstitial, "girls"},
                {category.motivationalCard, category.motivationalInterstitial, "motivational"},
                {category.greetingsCard, category.greetingsInterstitial, "greetings"},
                {category.gmCard, category.gmInterstitial, "gm"},
                {category.gnCard, category.gnInterstitial, "gn"},
                {category.sadCard, category.sadInterstitial, "sad"},
                {category.featuredCard, category.featuredInterstitial, "featured"},
                {category.swarajyaCard, category.swarajyaInterstitial, "swarajya"}};
        for (Object[] card : cards) {
            // The intent from the ad path and the intent from the direct tap must both open
            // Pictureslist with the same url.
            for (Intent intent : MainActivityTest.tapTwice((View) card[0], (InterstitialAd) card[1])) {
                MainActivityTest.assertOpens(Pictureslist.class, "https://pictures.example/" + card[2] + ".php", intent);
            }
        }
    }

    @Test
    public void menuSharesAndRates() {
        Category category = Robolectric.buildActivity(Category.class).setup().get();
        // The support action bar is hidden, yet the toolbar still carries the share and rate menu.
        assertFalse(category.getSupportActionBar().isShowing());
        MainActivityTest.assertMenu(category.toolbar, MainActivityTest.STORE + "com.torritec.developer.statusapp");
    }
}
