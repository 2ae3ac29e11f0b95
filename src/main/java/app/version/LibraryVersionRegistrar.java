/*
 * Firebase component factory, reached through the single INSTANCE, that builds a LibraryInfo from
 * every LibraryVersion component in the container plus one process-wide VersionStorage.
 */
package app.version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class LibraryVersionRegistrar implements ComponentFactory<VersionInfoProvider> {
    public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

    @Override
    public VersionInfoProvider create(ComponentContainer container) {
        Set<LibraryVersion> libraryVersions = container.setOf(LibraryVersion.class);
        // Lazily creates the shared storage instance.
        VersionStorage storage = VersionStorage.instance;
        // The second read inside the class lock keeps two threads that both saw null from each
        // creating a storage and replacing the other's.
        if (storage == null) {
            synchronized (VersionStorage.class) {
                storage = VersionStorage.instance;
                if (storage == null) {
                    storage = new VersionStorage();
                    VersionStorage.instance = storage;
                }
            }
        }
        return new LibraryInfo(libraryVersions, storage);
    }
}
