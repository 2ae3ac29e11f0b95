package com.torritec.developer.statusapp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/** Test helper: pictures under the stand-in backend's root, and waiting for the app's work. */
final class Backend {
    /**
     * If backend.root is unset, the File constructor throws NullPointerException when the class
     * loads.
     */
    static final File ROOT = new File(System.getProperty("backend.root"));

    /** Empties the list HOST/LIST and returns its url. */
    static String list(String host, String list) {
        // Makes the list's folder if it is missing, then clears its files.
        File dir = new File(ROOT, host + "/" + list);
        dir.mkdirs();
        for (File file : dir.listFiles()) {
            file.delete();
        }
        return "https://" + host + "/" + list + ".php";
    }

    /** Adds a solid w x h PNG to the list HOST/LIST under NAME and returns its url. */
    static String picture(String host, String list, String name, int color, int w, int h) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(ROOT, host + "/" + list + "/" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "https://" + host + "/" + list + "/" + name + ".png";
    }

    /** Runs the main looper until DONE holds, for at most twenty seconds. */
    static void until(Callable<Boolean> done) throws Exception {
        // DONE is checked before each idle, so a condition that already holds returns without
        // running the looper.
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Gives background loads time to finish between idles.
            Thread.sleep(20);
        }
    }
}
