/*
 * Builds a space-separated "name/version" string from the component set given at construction.
 * When the shared VersionStorage holds entries, those entries are appended in the same format.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class LibraryInfo implements VersionInfoProvider {

    public final String value;
    public final VersionStorage storage;

    @Override
    public String getVersionInfo() {
        // Each read wraps storage.versions in an unmodifiable view under its lock; the view
        // reflects later changes, so the second read can see entries added after the isEmpty
        // check.
        Set<LibraryVersion> libraries;
        synchronized (storage.versions) {
            libraries = Collections.unmodifiableSet(storage.versions);
        }
        if (libraries.isEmpty()) {
            return value;
        }
        Set<LibraryVersion> registered;
        synchronized (storage.versions) {
            registered = Collections.unmodifiableSet(storage.versions);
        }
        return value + ' ' + formatLibraries(registered);
    }

    public LibraryInfo(Set<LibraryVersion> libraryVersions, VersionStorage storage) {
        this.value = formatLibraries(libraryVersions);
        this.storage = storage;
    }

    /**
     * For entries a/1 and b/2 the result is "a/1 b/2": a space goes only between items, an empty
     * set gives an empty string, and order follows the set's iterator.
     */
    public static String formatLibraries(Set<LibraryVersion> libraryVersions) {
        StringBuilder infoBuilder = new StringBuilder();
        for (Iterator<LibraryVersion> iterator = libraryVersions.iterator(); iterator.hasNext(); ) {
            LibraryVersion libraryVersion = iterator.next();
            infoBuilder.append(libraryVersion.getLibraryName())
                    .append('/')
                    .append(libraryVersion.getVersion());
            if (iterator.hasNext()) {
                infoBuilder.append(' ');
            }
        }
        return infoBuilder.toString();
    }
}
