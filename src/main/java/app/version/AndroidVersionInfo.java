package app.version;

import android.content.Context;

public final class AndroidVersionInfo implements c.c.d.k.g {

    public final String libraryName;
    public final VersionExtractor versionProvider;

    @Override
    public Object a(c.c.d.k.e_2 container) {
        // The version is worked out again on every call; a null from the extractor throws
        // NullPointerException.
        return new AutoLibraryVersion(libraryName, versionProvider.extract(container.a(Context.class)));
    }

    public AndroidVersionInfo(String libraryName, VersionExtractor versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }
}
