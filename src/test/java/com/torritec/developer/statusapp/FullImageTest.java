/*
 * Opens FullImage with a picture served through Backend, then checks setting the wallpaper,
 * downloading, sharing, the storage-permission request and its answers, how saveBitmap sizes its
 * output, and the toolbar menu. start decides whether the storage permission is granted
 * beforehand. askAndAnswer and assertIsTheSavedPicture are shared steps that several tests reuse.
 */
package com.torritec.developer.statusapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullImageTest {
    /**
     * The served picture's single colour, checked later in the wallpaper's middle pixel.
     */
    static final int COLOR = Color.rgb(200, 40, 90);

    /** Starts FullImage as a row tap does, with a served picture, and waits until it shows. */
    static FullImage start(boolean granted) throws Exception {
        // The permission is granted only on request, so tests started without it see the activity
        // ask for it.
        if (granted) {
            MainActivityTest.app().grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Backend.list("images.example", "full");
        // A solid 60x80 PNG, the only picture in the full list.
        String url = Backend.picture("images.example", "full", "p", COLOR, 60, 80);
        // The picture url goes in the extra "i", the same extra a tapped row in Pictureslist
        // sends.
        final FullImage activity = Robolectric.buildActivity(FullImage.class, new Intent().putExtra("i", url)).setup().get();
        // The picture loads asynchronously, so start returns only once the view holds a bitmap.
        Backend.until(() -> activity.fullImageView.getDrawable() instanceof BitmapDrawable);
        return activity;
    }

    static void assertIsTheSavedPicture(String path) throws Exception {
        File file = new File(path);
        // The saved file must sit directly in the Pictures folder of external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures"), file.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header: it fills outMimeType without decoding pixels,
        // and decodeStream then returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new FileInputStream(path), null, options);
        // The saved file is a JPEG even though the served picture was a PNG.
        assertEquals("image/jpeg", options.outMimeType);
    }

    @Test
    public void setWallpaperSetsTheShownPicture() throws Exception {
        FullImage activity = start(false);
        activity.setWallButton.performClick();
        // Robolectric's wallpaper shadow keeps the bitmap set for the system wallpaper, so the
        // test can read it back.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The middle pixel is checked so the result does not depend on the wallpaper's size.
        assertEquals(COLOR, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
        assertEquals("Scrollable Wallpaper applied successfully....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesTheJpegRecordsItAndOpensTheWallpaperChooser() throws Exception {
        FullImage activity = start(true);
        activity.downloadButton.performClick();

        assertIsTheSavedPicture(activity.savedImagePath);
        // Download must leave no testIMG.jpg in that hidden folder.
        assertFalse(new File(Environment.getExternalStorageDirectory(), ".hiddenFolder.hiddenFolder/testIMG.jpg").exists());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Download makes exactly one MediaStore insert, into external images.
        assertEquals(1, resolver.getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
        // The inserted row's DATA column holds the same path as savedImagePath.
        assertEquals(activity.savedImagePath, row.getAsString(MediaStore.Images.Media.DATA));
        Intent chooser = MainActivityTest.app().getNextStartedActivity();
        // The next started activity is a chooser that wraps ACTION_SET_WALLPAPER.
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals("Image saved in storage/Pictures folder", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheSavedPictureAndCloses() throws Exception {
        FullImage activity = start(true);
        activity.shareButton.performClick();

        assertIsTheSavedPicture(activity.savedImagePath);
        Intent send = MainActivityTest.app().getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content uri, and reading it through the resolver must give exactly the
        // bytes of the saved file.
        assertEquals("content", stream.getScheme());
        assertArrayEquals(Files.readAllBytes(Paths.get(activity.savedImagePath)),
                activity.getContentResolver().openInputStream(stream).readAllBytes());
        // After sharing, the activity finishes itself.
        assertTrue(activity.isFinishing());
    }

    /** Taps BUTTON without the permission, checks the request and answers it with RESULT. */
    static FullImage askAndAnswer(int button, int result) throws Exception {
        FullImage activity = start(false);
        activity.findViewById(button).performClick();
        // Robolectric records the permission request, but it does not answer it on its own.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Nothing is saved before the request is answered.
        assertNull(activity.savedImagePath);
        // The answer is delivered by hand with the same request code that was checked above.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {result});
        return activity;
    }

    @Test
    public void withoutThePermissionDownloadAndShareAskForIt() throws Exception {
        // A granted answer to download shows no toast, so the count is still zero.
        askAndAnswer(R.id.download, PackageManager.PERMISSION_GRANTED);
        assertEquals(0, ShadowToast.shownToastCount());
        // A denied answer to share shows the toast that asks for storage permission.
        askAndAnswer(R.id.share, PackageManager.PERMISSION_DENIED);
        assertEquals("Enable storage permission from setting to save and share images...",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveBitmapFitsThePictureInItsBox() throws Exception {
        FullImage activity = start(true);
        // Each row holds the input width and height, then the expected output width and height.
        // For example, 3000x4000 comes out as 720x960, keeping the 3:4 shape, and 1100x1100 comes
        // out as 1020x1020. 500x600 keeps its size.
        int[][] sizes = {{3000, 4000, 720, 960}, {4000, 3000, 960, 720}, {1100, 1100, 1020, 1020}, {500, 600, 500, 600}};
        for (int[] size : sizes) {
            Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
            // saveBitmap returns a file path, and the test reads the picture back from that path
            // to measure it.
            Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(activity.saveBitmap(bitmap)));
            assertEquals(size[2], saved.getWidth());
            assertEquals(size[3], saved.getHeight());
        }
    }

    @Test
    public void menuSharesAndRates() throws Exception {
        FullImage activity = start(false);
        // The support action bar is hidden while the toolbar keeps the menu.
        assertFalse(activity.getSupportActionBar().isShowing());
        MainActivityTest.assertMenu(activity.toolbar, MainActivityTest.STORE + "com.torritec.developer.statusapp");
    }
}
