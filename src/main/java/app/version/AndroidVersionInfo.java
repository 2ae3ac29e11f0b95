/*
 * Firebase component factory that builds a LibraryVersion for a fixed library name, with the
 * version string taken from the injected VersionExtractor applied to the container's Android
 * Context. If the extractor returns null, AutoLibraryVersion throws NullPointerException.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AndroidVersionInfo implements ComponentFactory<LibraryVersion> {

    public final String libraryName;
    public final VersionExtractor versionProvider;

    @Override
    public LibraryVersion create(ComponentContainer container) {
        return new AutoLibraryVersion(libraryName, versionProvider.extract(container.get(Context.class)));
    }

    public AndroidVersionInfo(String libraryName, VersionExtractor versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }
}
