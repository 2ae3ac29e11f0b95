/*
 * Shows one image, whose location arrives as the "i" intent extra, full screen above a banner ad,
 * and lets the user set it as wallpaper, share it or save it. Each of the three buttons captures
 * the ImageView's drawing cache into a Bitmap instead of reloading the source, so they work with
 * the picture at its on-screen size. Share and save first check write-storage permission and, when
 * it is missing, call requestStoragePermission and stop; onRequestPermissionsResult only reports
 * the outcome, so the user has to tap again. saveBitmap turns the captured bitmap into a
 * downsampled, EXIF-rotated JPEG under Pictures and returns its path, which the share button then
 * exposes through a FileProvider URI.
 */
package com.torritec.developer.statusapp;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FullImage extends AppCompatActivity {

    /**
     * Glide draws into this view; the button handlers look the same view up again by id and read
     * its drawing cache.
     */
    public ImageView fullImageView;
    public Toolbar toolbar;
    public ImageView setWallButton,shareButton,downloadButton;
    /**
     * Path returned by the most recent saveBitmap call; the share handler resets it to null when
     * saving throws, so an earlier path is never shared by mistake.
     */
    public String savedImagePath;
    public AdView adView;
    public static final int NO_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_image);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar becomes the support action bar so the items inflated in onCreateOptionsMenu
        // attach to it, and it is then hidden at once.
        getSupportActionBar().hide();
        fullImageView = findViewById(R.id.fullimage);
        setWallButton = findViewById(R.id.setwall);
        shareButton = findViewById(R.id.share);
        downloadButton = findViewById(R.id.download);

        getIntent().getStringExtra("i");

        // Glide loads asynchronously, so the picture appears after onCreate returns and the
        // buttons capture whatever the view shows at the moment of the tap.
        Glide.with(this)
                .load(getIntent().getStringExtra("i"))
                .into(fullImageView);

        // The listener does nothing, and the ad request below is made without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            /**
             * This method is called whenever the user clicks on a menu item.
             *
             * @param menuItem The menu item that was clicked
             * @return True if the event was handled, false otherwise.
             */
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Shares a plain-text store link to this app through a chooser, so the user picks
                // the target app.
                if(menuItem.getItemId()==R.id.shareapp){
                    Toast.makeText(FullImage.this.getApplicationContext(),
                            "Share this app",
                            Toast.LENGTH_SHORT).show();

                    Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                    txtIntent .putExtra(android.content.Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.torritec.developer.statusapp");
                    txtIntent .setType("text/plain");
                    FullImage.this.startActivity(Intent.createChooser(txtIntent,"Share Via.."));
                }else if(menuItem.getItemId()==R.id.rateapp){
                    Toast.makeText(FullImage.this.getApplicationContext(),
                            "Rate this app",
                            Toast.LENGTH_LONG).show();

                    // The market scheme is handled by an installed store app; when none can take
                    // it, ActivityNotFoundException is caught and the same page is opened as an
                    // https URL instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
                // Returns false for every item, including the two handled above, so the click is
                // reported as not consumed.
                return false;
            }
        });

        setWallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabling the drawing cache and reading it renders the view at its laid-out size,
                // so the wallpaper gets the displayed image rather than the source at full
                // resolution.
                ImageView img = (ImageView) findViewById(R.id.fullimage);
                img.setDrawingCacheEnabled(true);
                Bitmap bmp = Bitmap.createBitmap(img.getDrawingCache());

                WallpaperManager wm = WallpaperManager.getInstance(getApplicationContext());
                try {
                    // setBitmap can throw IOException; the message is shown to the user in a toast
                    // and the stack trace printed.
                    wm.setBitmap(bmp);
                    Toast.makeText(getApplicationContext(),
                            "Scrollable Wallpaper applied successfully....",
                            Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same permission gates both sharing and saving, because sharing first writes
                // the image to external storage through saveBitmap.
                boolean granted = ContextCompat.checkSelfPermission(FullImage.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

                if (granted) {
                    try {
                        ImageView img = (ImageView) findViewById(R.id.fullimage);
                        img.setDrawingCacheEnabled(true);
                        Bitmap bmp = Bitmap.createBitmap(img.getDrawingCache());
                        // Any failure while saving is only printed, and nothing is shared.
                        savedImagePath = saveBitmap(bmp);
                    } catch (Throwable t) {
                        savedImagePath = null;
                        t.printStackTrace();
                    }
                    // Null here means saving threw; in that case nothing is shared and the screen
                    // stays open.
                    if (savedImagePath != null) {
                        // A content URI from the app's file provider, which the receiving app can read.
                        Uri bmpuri = FileProvider.getUriForFile(FullImage.this,
                                getPackageName() + ".fileprovider", new File(savedImagePath));
                        Intent sharingIntent = new Intent(
                                Intent.ACTION_SEND);
                        sharingIntent
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        sharingIntent.setType("image/*");
                        sharingIntent.putExtra(
                                android.content.Intent.EXTRA_STREAM,bmpuri);
                        startActivity(Intent.createChooser(sharingIntent,
                                "Share Image Using"));
                        // Closes this screen right after the chooser is launched, so backing out
                        // of the share target returns to the previous screen.
                        finish();

                    }
                } else {
                    // The tap ends here without sharing; after the permission is granted the user
                    // has to press the button again.
                    requestStoragePermission(FullImage.this);
                }

            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean granted = ContextCompat.checkSelfPermission(FullImage.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;

                if (granted) {
                    try {
                        ImageView img = (ImageView) findViewById(R.id.fullimage);
                        img.setDrawingCacheEnabled(true);
                        Bitmap bmp = Bitmap.createBitmap(img.getDrawingCache());
                        savedImagePath = saveBitmap(bmp);
                        // The wallpaper chooser is opened without the saved file attached; it only
                        // lets the user pick a wallpaper app or picker.
                        Intent wallpaperIntent = new Intent(Intent.ACTION_SET_WALLPAPER);

                        FullImage.this.startActivity(Intent.createChooser(wallpaperIntent, "Select Wallpaper"));
                        Toast.makeText(FullImage.this.getApplicationContext(),
                                "Image saved in storage/Pictures folder",
                                Toast.LENGTH_LONG).show();
                    } catch (Throwable t) {
                        // Catching Throwable also catches OutOfMemoryError from decoding; any
                        // failure skips the toast above and is only printed.
                        t.printStackTrace();
                    }

                } else {
                    requestStoragePermission(FullImage.this);
                }

            }
        });
    }

    /**
     * Writes the bitmap as a full-quality JPEG through writeJpegToFile, reads back its size,
     * decodes it again downsampled to fit a box chosen by orientation, draws it scaled into an
     * exact-size bitmap, applies any EXIF rotation, writes that as a quality-80 JPEG under
     * Pictures, registers it with MediaStore, deletes the intermediate file and returns the new
     * path.
     */
    public String saveBitmap(Bitmap bit) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), ".hiddenFolder");
        dir.mkdir();

        String path = dir.getAbsolutePath() + ".hiddenFolder";
        File directory = new File(path);

        // Stays empty when the directory cannot be created; opening "" on the next read then
        // throws FileNotFoundException, which reaches the caller as IOException.
        String savedPath = "";
        if (!directory.isDirectory()) {
            if (!directory.mkdir()) {
                Log.d(">>", "couldn't create directory");
                Toast.makeText(this, "img not saved", Toast.LENGTH_SHORT).show();
            } else {
                Log.d(">>", "director created");
                savedPath = writeJpegToFile(bit, directory);
            }
        } else {
            savedPath = writeJpegToFile(bit, directory);
        }


        // Resize the saved copy of the image
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag the decoder fills only outWidth and outHeight and allocates no pixels, so
        // the full-size image is never held in memory just to learn its size.
        options.inJustDecodeBounds = true;

        try (FileInputStream boundsStream = new FileInputStream(savedPath)) {
            BitmapFactory.decodeStream(boundsStream, null, options);
        }
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        // Target bounds: 720x1020 for portrait, 1020x720 for landscape, 1020x1020 for square
        float deviceWidth,deviceHeight;
        // The target box follows the image's shape, so a portrait image is never squeezed into a
        // landscape box or the reverse.
        if(imageHeight>imageWidth){
            deviceHeight = 1020F;
            deviceWidth = 720F;
        }else if(imageWidth>imageHeight){
            deviceHeight = 720F;
            deviceWidth = 1020F;
        }else{
            deviceHeight = 1020F;
            deviceWidth = 1020F;
        }

        // Example: a 3000x4000 portrait image gets the 720x1020 box; imgRatio 0.75 is above
        // scaleRatio 0.706, so the width is capped, finalWidth 720 and finalHeight (720/3000)*4000
        // = 960.
        float imgRatio = imageWidth / (float) imageHeight;
        float scaleRatio = deviceWidth / (float) deviceHeight;
        int finalWidth, finalHeight;
        // Images already inside the box keep their own size and are never enlarged.
        if (imageHeight > deviceHeight || imageWidth > deviceWidth) {
            if (imgRatio < scaleRatio) {
                finalHeight = (int) deviceHeight;
                finalWidth = (int) ((deviceHeight / (float) imageHeight) * imageWidth);
            } else if (imgRatio > scaleRatio) {
                finalWidth = (int) deviceWidth;
                finalHeight = (int) ((deviceWidth / (float) imageWidth) * imageHeight);
            } else {
                finalHeight = (int) deviceHeight;
                finalWidth = (int) deviceWidth;
            }
        } else {
            finalHeight = imageHeight;
            finalWidth = imageWidth;
        }

        int computedHeight = imageHeight;
        int computedWidth = imageWidth;
        int inSampleSize = 1;


        if(computedHeight>finalHeight || computedWidth>finalWidth) {
            final int heightRatio = Math.round((float) imageHeight / (float) finalHeight);
            final int widthRatio = Math.round((float) imageWidth / (float) finalWidth);
            // The smaller of the two rounded ratios is taken so the decoded image stays at least
            // as large as the target on one side; for 3000x4000 to 720x960 both ratios are 4.17,
            // rounded to 4.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        final float totalPixels = imageWidth * imageHeight;

        final float totalReqPixelsCap = finalWidth * finalHeight * 2;

        // Raises the sample size until the decoded pixel count is at most twice the target's; for
        // the example, 12,000,000 / 16 = 750,000 is under 720*960*2 = 1,382,400, so 4 is kept.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        // The decoder rounds the sample size down to a power of two, so 4 gives a 750x1000 bitmap,
        // and after this decode outWidth and outHeight hold that sampled size.
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        // A 16 KB scratch buffer the decoder reuses while reading the stream.
        options.inTempStorage = new byte[16 * 1024];
        Bitmap scaledBitmap = null;
        Bitmap unscaledBitmap=null;
        try (FileInputStream sampledStream = new FileInputStream(savedPath)) {
            // An OutOfMemoryError here is only printed and leaves unscaledBitmap null.
            unscaledBitmap = BitmapFactory.decodeStream(
                    sampledStream, null, options);
        } catch (OutOfMemoryError m) {
            m.printStackTrace();
        }
        try {
            scaledBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError m) {
            m.printStackTrace();
        }


        // Ratios are taken against the sampled size, e.g. 720/750 = 0.96 and 960/1000 = 0.96;
        // scaling about the centre while drawing the bitmap centred makes it land exactly on the
        // 720x960 target.
        float ratioX = finalWidth / (float) options.outWidth;
        float ratioY = finalHeight / (float) options.outHeight;
        float middleX = finalWidth / 2.0f;
        float middleY = finalHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(unscaledBitmap, middleX - unscaledBitmap.getWidth() / 2, middleY - unscaledBitmap.getHeight() / 2,
                new Paint(Paint.FILTER_BITMAP_FLAG));


        try {
            ExifInterface exif = new ExifInterface(savedPath);
            // Reads the orientation tag from the intermediate file written above; 0 is returned
            // when the tag is absent, which leaves the matrix unrotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            // EXIF values 6, 3 and 8 map to rotations of 90, 180 and 270 degrees; any other value
            // keeps the identity matrix, and the bitmap is still copied through createBitmap.
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                    matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }


        // mkdirs also creates any missing parent folders, unlike the single mkdir calls used
        // above.
        String pathName = Environment.getExternalStorageDirectory().getPath() + "/Pictures";
        File folder = new File(pathName);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // Naming by the current time in milliseconds gives each save its own file, so earlier
        // saves are not overwritten.
        String subPahtName = System.currentTimeMillis() + ".jpg";
        String savePath = folder.getAbsolutePath() + "/" + subPahtName;
        FileOutputStream fos1 = null;
        try {
            fos1 = new FileOutputStream(savePath);
            // Compress errors are only printed; the stream is closed in finally, and an
            // IOException from close leaves the method as its thrown exception.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos1 != null)
                fos1.close();
        }




        if (savePath != null) {
            // Inserting a row with the file path in DATA makes the new JPEG visible to gallery
            // apps without a media scan.
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            image.put(MediaStore.Images.Media.DATA, savePath);
            this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        }

        // When the final file exists, the full-quality intermediate copy is deleted and the new
        // path returned; otherwise the intermediate path is returned so the caller still has a
        // file.
        if (savePath != null && new File(savePath).exists()) {
            new File(savedPath).delete();
            return savePath;
        } else {
            return savedPath;
        }
    }

    /**
     * Asks for write-storage permission with request code 100, the code onRequestPermissionsResult
     * checks. When the system says a rationale should be shown, only a toast is displayed and no
     * request is made.
     */
    public static void requestStoragePermission(FullImage fullImage) {
        String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int writeCode = 100;
        String[] permissions = new String[]{writePermission};
        boolean rationale = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rationale = fullImage.shouldShowRequestPermissionRationale(writePermission);
        }
        if(rationale) {
            Toast.makeText(fullImage,
                    "Write External Storage permission allows us to save files. " +
                            "Please allow this permission in App Settings.",
                            Toast.LENGTH_LONG).show();
        } else {
            int requestCode = writeCode;
            // Below Android M the request goes through ActivityCompat, posted to the main thread;
            // from M on the activity's own requestPermissions is called.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        ActivityCompat.requestPermissions(fullImage, permissions, requestCode);
                    }
                };
                handler.post(runnable);
            } else {
                fullImage.validateRequestPermissionsRequestCode(requestCode);
                fullImage.requestPermissions(permissions, requestCode);
            }
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only the code 100 request made by requestStoragePermission is handled; an empty
        // grantResults array, as when the dialog is interrupted, counts as denied.
        if (requestCode == 100) {
            if (grantResults.length > 0
                    && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                // A grant is only logged; the share or save that triggered the request is not
                // retried.
                Log.e("value", "Permission Granted, Now you can use local drive .");
            } else {
                Log.e("value", "Permission Denied, You cannot use local drive .");
                Toast.makeText(FullImage.this.getApplicationContext(),
                        "Enable storage permission from setting to save and share images...",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Always writes to the fixed name testIMG.jpg inside the given directory, so each call
     * replaces the previous intermediate file; quality 100 keeps the copy that saveBitmap
     * re-decodes as close to the captured bitmap as JPEG allows.
     */
    public final String writeJpegToFile(Bitmap bitmap, File directory) throws IOException {
        File sdImageMainDirectory = new File(directory, "testIMG.jpg");
        FileOutputStream fileOutputStream = new FileOutputStream(sdImageMainDirectory);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
        String savedPath = sdImageMainDirectory.getAbsolutePath();
        Log.d(">>", savedPath);
        return savedPath;
    }

}
