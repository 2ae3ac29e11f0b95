/*
 * Supplies the combined version information as one string.
 */
package app.version;

public interface VersionInfoProvider {
    String getVersionInfo();
}
