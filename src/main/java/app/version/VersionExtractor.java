package app.version;

import android.content.Context;

/**
 * Handed in by the library's caller: gives a library's version from the app's context.
 */
public interface VersionExtractor {
    /**
     * A null result makes AndroidVersionInfo.create throw NullPointerException.
     */
    String extract(Context context);
}
