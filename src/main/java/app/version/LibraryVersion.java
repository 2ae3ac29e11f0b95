/*
 * Abstract value type pairing a library name with its version, both declared non-null.
 */
package app.version;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersion {

    @Nonnull
    public abstract String getLibraryName();

    @Nonnull
    public abstract String getVersion();
}
