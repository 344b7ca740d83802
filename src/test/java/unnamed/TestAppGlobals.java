/*
 * Gives FileProvider's static sCache a fresh map each time the test application is built, so path
 * roots cached for one test's storage folder are never reused by the next.
 */
package unnamed;

import androidx.core.content.FileProvider;

import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/**
 * The application under Robolectric, which takes "Test" + the manifest's application class when there
 * is one. Each test has its own storage folder, but library statics outlive a test: FileProvider's
 * cached roots are dropped here, before the test's content providers are installed.
 */
public class TestAppGlobals extends AppGlobals {
    public TestAppGlobals() {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }
}
