/*
 * Checks the provider that VersionInfoExample.provider builds: it joins the container's versions
 * with those added to VersionStorage, it formats an empty set as an empty string,
 * AutoLibraryVersion equality goes by name and version against any LibraryVersion, and an
 * extractor that returns null makes create throw.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoTest {
    /**
     * Returns an anonymous LibraryVersion with no equals of its own, so the equality test compares
     * AutoLibraryVersion with a plain implementation.
     */
    static LibraryVersion version(final String name, final String version) {
        return new LibraryVersion() {
            @Override
            public String getLibraryName() {
                return name;
            }

            @Override
            public String getVersion() {
                return version;
            }
        };
    }

    @Before
    public void noStorage() {
        // Clears the shared static storage before each test so versions stored by one test do not
        // reach the next.
        VersionStorage.instance = null;
    }

    @Test
    public void joinsTheContainersVersionsAndTheStoredOnes() {
        VersionInfoProvider provider = VersionInfoExample.provider(RuntimeEnvironment.getApplication());
        // Dereferences VersionStorage.instance right after the provider is built, so the test
        // expects building it to have set the instance again.
        VersionStorage.instance.versions.add(new AutoLibraryVersion("glide", "4.12.0"));
        String info = provider.getVersionInfo();
        // Set order is not fixed, so the two container versions may come in either order. The
        // stored glide entry follows them, with each entry written as name/version and separated
        // by a space. 28 is the target SDK that the extractor reads under this test setup.
        assertTrue(info, info.matches("(android-target-sdk/28 volley/1\\.2\\.1|volley/1\\.2\\.1 android-target-sdk/28) glide/4\\.12\\.0"));
    }

    @Test
    public void withNothingStoredTheContainersVersionsStandAlone() {
        String info = VersionInfoExample.provider(RuntimeEnvironment.getApplication()).getVersionInfo();
        assertTrue(info, info.matches("android-target-sdk/28 volley/1\\.2\\.1|volley/1\\.2\\.1 android-target-sdk/28"));
        // An empty set formats to the empty string, not to a lone separator.
        assertEquals("", LibraryInfo.formatLibraries(Collections.<LibraryVersion>emptySet()));
    }

    @Test
    public void autoLibraryVersionEqualsAnyLibraryVersionWithTheSameNameAndVersion() {
        AutoLibraryVersion glide = new AutoLibraryVersion("glide", "4.12.0");
        // Equal to the anonymous implementation, so equality compares the two getters rather than
        // the class.
        assertEquals(glide, version("glide", "4.12.0"));
        assertNotEquals(glide, version("volley", "4.12.0"));
        assertNotEquals(glide, version("glide", "4.11.0"));
    }

    @Test(expected = NullPointerException.class)
    public void anExtractorGivingNullThrows() {
        // The container holds only the Context, which is enough for create to call the extractor;
        // the extractor's null leads to the expected NullPointerException.
        new AndroidVersionInfo("none", context -> null).create(ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(RuntimeEnvironment.getApplication(), Context.class))
                .build());
    }
}
