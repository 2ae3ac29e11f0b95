package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which SDK 35 lacks; this empty
 * class lets the shadow load. Nothing calls it on SDK 35.
 */
public final class WallpaperDescription {
}
