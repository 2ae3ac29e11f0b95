/*
 * Builds MainActivity under Robolectric, draws its whole window into an ARGB bitmap and saves that
 * bitmap as a PNG.
 */
package com.torritec.developer.statusapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here, and writes a picture of the home screen to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so the window's views exist
        // before they are drawn.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, and Bitmap.createBitmap throws if either
        // side is zero.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // FileOutputStream throws if the target directory does not exist, and try-with-resources
        // closes the stream after compress.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
