/*
 * Starts Pictureslist with a list url and checks several cases. A fetched list shows in a
 * two-column grid with each picture and its name. A failed fetch shows a toast. A tapped row opens
 * FullImage, with every third tap going through the ad. An empty list, or an item without an id,
 * still closes the progress dialog. The toolbar menu is checked too.
 */
package com.torritec.developer.statusapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ImagesAdapter;
import app.gallery.PicturesListCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureslistTest {
    static Pictureslist start(String url) {
        // The list url travels in the extra "url", the same extra the cards send.
        Intent intent = new Intent().putExtra("url", url);
        return Robolectric.buildActivity(Pictureslist.class, intent).setup().get();
    }

    @Test
    public void showsTheListInTwoColumns() throws Exception {
        String url = Backend.list("images.example", "grid");
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            Backend.picture("images.example", "grid", "p" + i, colors[i], 40, 40);
        }
        final Pictureslist activity = start(url);
        final ProgressDialog dialog = activity.progressDialog;
        // The progress dialog held by the activity is the one currently on screen.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        final RecyclerView grid = activity.recyclerView;
        // Waits until the adapter is set, all three rows are laid out and the dialog is dismissed.
        Backend.until(() -> grid.getAdapter() != null && grid.getChildCount() == 3 && !dialog.isShowing());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < colors.length; i++) {
            // Row i must show picture p<i> in its colour and the name p<i> as its number text.
            final ImageView image = grid.getChildAt(i).findViewById(R.id.rowimage);
            Backend.until(() -> image.getDrawable() instanceof BitmapDrawable);
            assertEquals(colors[i], ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1));
            assertEquals("p" + i, ((TextView) grid.getChildAt(i).findViewById(R.id.imagenumber)).getText());
        }
    }

    @Test
    public void aFailedFetchShowsTheToast() throws Exception {
        // No test creates a missing list, so the fetch fails.
        Pictureslist activity = start("https://images.example/missing.php");
        Backend.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong...Please try again!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
        // A failed fetch sets no adapter.
        assertNull(activity.recyclerView.getAdapter());
    }

    @Test
    public void rowTapsOpenThePictureAndTheThirdGoesThroughTheAd() throws Exception {
        String url = Backend.list("images.example", "taps");
        String[] pictures = new String[3];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = Backend.picture("images.example", "taps", "p" + i, Color.GRAY, 20, 20);
        }
        final RecyclerView grid = start(url).recyclerView;
        Backend.until(() -> grid.getChildCount() == 3);
        ShadowApplication app = MainActivityTest.app();
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).performClick();
            // Only the third tap starts nothing at once; its FullImage intent appears after the
            // looper runs, which is the ad path. The first two taps start FullImage directly.
            if (i == 2) {
                assertNull(app.getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent started = app.getNextStartedActivity();
            assertEquals(FullImage.class.getName(), started.getComponent().getClassName());
            // The picture's url goes to FullImage in the extra "i".
            assertEquals(pictures[i], started.getStringExtra("i"));
        }
        // After three taps the adapter's clickCount is back at 0.
        assertEquals(0, ((ImagesAdapter) grid.getAdapter()).clickCount);
    }

    @Test
    public void menuSharesAndRates() {
        Pictureslist activity = start(Backend.list("images.example", "menu"));
        MainActivityTest.assertMenu(activity.toolbar, MainActivityTest.STORE + "com.torritec.developer.statusapp");
    }

    @Test
    public void anEmptyListOrAnItemWithoutIdClosesTheDialog() throws Exception {
        final Pictureslist activity = start(Backend.list("images.example", "none"));
        Backend.until(() -> activity.recyclerView.getAdapter() != null);
        assertFalse(activity.progressDialog.isShowing());
        // An empty list still sets an adapter, with zero items, and closes the dialog.
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());

        // The dialog is shown again so the test can see the callback close it.
        activity.progressDialog.show();
        // Feeds the callback a JSON array whose one item has an image but no id. The item is not
        // added, and the dialog is dismissed anyway.
        new PicturesListCallback(activity.new PictureLoadTask()).onResponse("[{\"image\": \"https://images.example/x.png\"}]");
        assertTrue(activity.pictures.isEmpty());
        assertFalse(activity.progressDialog.isShowing());
    }
}
