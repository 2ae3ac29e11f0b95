package app.version;

import java.util.HashSet;
import java.util.Set;

/**
 * The versions stored beside the container's; every LibraryInfo shares the one instance.
 */
public class VersionStorage {
    /**
     * Null until a provider is built; VersionInfoTest resets it before each test.
     */
    public static VersionStorage instance;

    public final Set<LibraryVersion> versions = new HashSet<>();
}
