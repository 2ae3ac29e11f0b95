package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The version-info library as its caller joins it: a component container with the app's context,
 * the app's target SDK and one more library's version, and the registrar as the factory of
 * VersionInfoProvider. Prints the version info, with one stored version.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionInfoExample {
    public static VersionInfoProvider provider(Context context) {
        // Reads the target SDK from the app's context. The tests expect 28 here.
        VersionExtractor targetSdk = c -> String.valueOf(c.getApplicationInfo().targetSdkVersion);
        // Runnable::run runs the container's work on the calling thread.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(Component.intoSetBuilder(LibraryVersion.class)
                        .add(Dependency.required(Context.class))
                        .factory(new AndroidVersionInfo("android-target-sdk", targetSdk))
                        .build())
                .addComponent(Component.intoSet(new AutoLibraryVersion("volley", "1.2.1"), LibraryVersion.class))
                .addComponent(Component.builder(VersionInfoProvider.class)
                        .add(Dependency.setOf(LibraryVersion.class))
                        .factory(LibraryVersionRegistrar.INSTANCE)
                        .build())
                .build();
        // The text is assembled at each getVersionInfo call, so versions stored after this still
        // appear.
        return runtime.get(VersionInfoProvider.class);
    }

    @Test
    public void printVersionInfo() {
        VersionInfoProvider provider = provider(RuntimeEnvironment.getApplication());
        // Stored after the provider is built; it still shows, after the container's versions.
        VersionStorage.instance.versions.add(new AutoLibraryVersion("glide", "4.12.0"));
        System.out.println(provider.getVersionInfo());
    }
}
