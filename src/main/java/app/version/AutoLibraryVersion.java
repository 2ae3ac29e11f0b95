/*
 * Immutable value type implementing LibraryVersion with a name and a version, both required
 * non-null. Equality accepts any LibraryVersion whose getLibraryName and getVersion results are
 * equal, not only this class.
 */
package app.version;

import javax.annotation.Nonnull;

public final class AutoLibraryVersion extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public AutoLibraryVersion(String libraryName, String version) {
        // Checking at construction keeps null out of the final fields, so the @Nonnull getters,
        // equals and hashCode never see null.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two hash codes with the odd multiplier 1000003; equal name and version pairs
        // give equal hashes, matching equals for instances of this class.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
