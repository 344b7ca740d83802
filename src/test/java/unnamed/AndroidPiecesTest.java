/*
 * Drives small androidx, material, Volley and analytics helpers directly under Robolectric: each
 * check builds the object, feeds it values and reads fields or results back. The Volley check
 * writes an entry through DiskBasedCache, with a file provider under the app cache directory, and
 * reads the raw file back with DiskCacheHeader. Checks that change process-wide state, such as the
 * ArchTaskExecutor delegate, the AutoEventSetupManager flags, AppContext and the CrashShield set,
 * restore it in finally blocks so later tests see the usual state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Cache;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// androidx / material internals, Volley's cache and request, Facebook's view path and auto event
// setup, the constraint bundle and the Tink-labelled handler thread.
@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesTest {
    @Test
    public void volleyCacheFilesReadBackThroughTheHeaderReader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VolleyCacheFileProvider files = new VolleyCacheFileProvider(app);
        DiskBasedCache cache = new DiskBasedCache(files);
        // initialize creates the root directory if it is missing and loads any existing entries,
        // so it must run before put.
        cache.initialize();
        Cache.Entry entry = new Cache.Entry();
        entry.data = "body".getBytes(StandardCharsets.UTF_8);
        entry.etag = "v1";
        entry.serverDate = 1000L;
        entry.lastModified = 900L;
        entry.ttl = 5000L;
        entry.softTtl = 4000L;
        entry.responseHeaders = Collections.singletonMap("Content-Type", "text/plain");
        cache.put("https://localhost/list", entry);
        File file = cache.getFileForKey("https://localhost/list");
        // The provider places cache files in a "volley" folder under the app cache directory.
        assertEquals(new File(app.getCacheDir(), "volley"), file.getParentFile());
        try (InputStream in = new FileInputStream(file)) {
            // read parses the header that DiskBasedCache writes at the start of each file. It
            // returns every metadata field set on the entry, including the one response header.
            DiskCacheHeader header = DiskCacheHeader.read(in);
            assertEquals("https://localhost/list", header.key);
            assertEquals("v1", header.etag);
            assertEquals(1000L, header.serverDate);
            assertEquals(900L, header.lastModified);
            assertEquals(5000L, header.ttl);
            assertEquals(4000L, header.softTtl);
            assertEquals(1, header.headers.size());
            assertEquals("text/plain", ((com.android.volley.Header) header.headers.get(0)).getValue());
        }
        // An empty etag reads as none; a stream that is not a cache file is refused.
        assertEquals(null, new DiskCacheHeader("k", "", 0, 0, 0, 0, Collections.emptyList()).etag);
        try {
            // Eight zero bytes are not a cache file header, so read throws IOException.
            DiskCacheHeader.read(new java.io.ByteArrayInputStream(new byte[8]));
            fail();
        } catch (java.io.IOException expected) {
        }

        JsonBodyRequest request = new JsonBodyRequest(new JSONObject().put("id", 7), response -> { }, error -> { });
        assertEquals(com.android.volley.Request.Method.POST, request.getMethod());
        assertEquals("{\"id\":7}", new String(request.getBody(), StandardCharsets.UTF_8));
        // The body is the JSON object serialized without spaces, sent with POST and a UTF-8 JSON
        // content type.
        assertEquals("application/json; charset=utf-8", request.getBodyContentType());
        // One retry, then the error is given up.
        request.getRetryPolicy().retry(new VolleyError());
        try {
            // Volley retry policies give up by rethrowing the error from retry. This second call
            // is the one past the allowed count.
            request.getRetryPolicy().retry(new VolleyError());
            fail();
        } catch (VolleyError expected) {
        }
    }

    @Test
    public void androidxAndMaterialInternalsAct() throws Exception {
        // The arch task executor: LiveData posts through it to the main thread; disk work runs on
        // its own pool.
        HandlerExecutor executor = new HandlerExecutor();
        // Until the finally block clears it, LiveData's posting and main-thread checks go through
        // this executor.
        ArchTaskExecutor.getInstance().setDelegate(executor);
        try {
            assertTrue(executor.isMainThread());
            MutableLiveData<String> data = new MutableLiveData<>();
            data.postValue("posted");
            // postValue only schedules the value, and idling the main looper delivers it.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("posted", data.getValue());
            List<String> threads = Collections.synchronizedList(new ArrayList<>());
            CountDownLatch done = new CountDownLatch(1);
            executor.executeOnDiskIO(() -> {
                // The " main" suffix would appear if the disk task ran on the main thread. The
                // expected name shows it ran on the executor's first pool thread.
                threads.add(Thread.currentThread().getName() + (executor.isMainThread() ? " main" : ""));
                done.countDown();
            });
            // Waits up to 5 s for the background task. A timeout fails the test.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            assertEquals("arch_disk_io_0", threads.get(0));
            assertTrue(HandlerExecutor.createHandler(Looper.getMainLooper()) instanceof Handler);
        } finally {
            // A null delegate makes ArchTaskExecutor fall back to its default executor for the
            // tests that follow.
            ArchTaskExecutor.getInstance().setDelegate(null);
        }

        // Transition helpers move and hide a view directly.
        View view = new View(RuntimeEnvironment.getApplication());
        // Left 1, top 2, right 30 and bottom 40 give a width of 30 - 1 = 29 and a height of 40 - 2
        // = 38.
        ViewTransformCompat.setLeftTopRightBottom(view, 1, 2, 30, 40);
        assertEquals(29, view.getWidth());
        assertEquals(38, view.getHeight());
        ViewTransformCompat.setTransitionVisibility(view, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());

        // The button keeps the visibility its user set apart from internal changes.
        UserVisibilityImageButton button = new UserVisibilityImageButton(RuntimeEnvironment.getApplication(), null, 0) { };
        button.setVisibility(View.GONE);
        // The internal change alters what is shown, but getUserSetVisibility still reports the
        // GONE that setVisibility set.
        button.setVisibilityInternal(View.VISIBLE, false);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, button.getUserSetVisibility());

        // Upper-casing follows the locale given.
        AllCapsTransformationMethod caps = new AllCapsTransformationMethod();
        caps.locale = new Locale("tr");
        assertEquals("\u0130ST", caps.getTransformation("ist", null));
        caps.locale = Locale.ROOT;
        assertEquals("IST", caps.getTransformation("ist", null));
        assertEquals(null, caps.getTransformation(null, null));

        // The constraint bundle grows each typed list as it fills.
        GrowableArrays bundle = new GrowableArrays();
        for (int i = 0; i < 25; i++) {
            // 25 entries of each type exercise growth: values up to index 24 survive, and the last
            // int is 24 * 2 = 48.
            bundle.addInt(i, i * 2);
            bundle.addString(i, "s" + i);
        }
        // Floats and booleans keep their own lists, so their first values sit at index 0 whatever
        // id they were added under.
        bundle.addFloat(3, 0.5f);
        bundle.addBool(4, true);
        assertEquals(25, bundle.intCount);
        assertEquals(48, bundle.intValues[24]);
        assertEquals("s24", bundle.stringValues[24]);
        assertEquals(0.5f, bundle.floatValues[0], 0f);
        assertTrue(bundle.boolValues[0]);

        // The labelled handler runs on its own thread named after the label.
        Handler handler = (Handler) new OutputPrefix("ProtoLogger", 0).createHandler();
        // createHandler starts a thread named after the label and returns a Handler on its looper.
        // Quitting that looper lets the thread end.
        assertEquals("ProtoLogger", handler.getLooper().getThread().getName());
        assertFalse(handler.getLooper() == Looper.getMainLooper());
        handler.getLooper().quit();
    }

    @Test
    public void arcFollowsItsBoundsAndBundlesCompareEveryKey() {
        // The arc is fitted again when the bounds change size.
        ArcProgressDrawable arc = new ArcProgressDrawable();
        arc.paint = new Paint();
        arc.path = new Path();
        arc.strokeWidth = 4;
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        arc.setBounds(0, 0, 100, 100);
        // The first draw fits the oval to the 100-pixel bounds.
        arc.draw(canvas);
        arc.setBounds(0, 0, 50, 50);
        arc.draw(canvas);
        // After the bounds shrink, drawing refits the oval: its right edge is 48, which is 50 less
        // half of the 4-pixel stroke.
        assertEquals(48f, arc.oval.right, 0f);

        // A key that is null in both bundles does not end the comparison.
        Bundle first = new Bundle();
        first.putString("a", null);
        first.putString("b", "1");
        Bundle second = new Bundle();
        second.putString("a", null);
        second.putString("b", "2");
        // Both bundles hold null under "a", and the comparison goes on to "b". There 1 and 2
        // differ, and once they match the bundles compare equal.
        assertFalse(CommonUtils.bundlesEqual(first, second));
        second.putString("b", "1");
        assertTrue(CommonUtils.bundlesEqual(first, second));
    }

    @Test
    public void facebookViewPathAndAutoEventSetup() throws Exception {
        ViewDescriptor full = new ViewDescriptor(new JSONObject("{\"class_name\":\"android.widget.Button\",\"index\":2,\"id\":5,"
                + "\"text\":\"Record\",\"tag\":\"t\",\"description\":\"d\",\"hint\":\"h\",\"match_bitmask\":3}"));
        assertEquals("android.widget.Button", full.className);
        assertEquals(2, full.index);
        // match_bitmask keeps the value given, 3.
        assertEquals(3, full.matchBitmask);
        ViewDescriptor bare = new ViewDescriptor(new JSONObject("{\"class_name\":\"X\"}"));
        // Missing optional keys take defaults: index -1, id 0 and empty text.
        assertEquals(-1, bare.index);
        assertEquals(0, bare.id);
        assertEquals("", bare.text);
        try {
            // class_name is required, so a descriptor without it throws JSONException.
            new ViewDescriptor(new JSONObject("{\"index\":1}"));
            fail();
        } catch (JSONException expected) {
        }

        // The fetch ends its run whatever happens; a failure disables it from then on.
        AutoEventSetupManager.inProgress.set(true);
        // inProgress is set beforehand so the test can show that a normal run clears it when it
        // ends.
        new AutoEventSetupTask(1L).run();
        assertFalse(AutoEventSetupManager.inProgress.get());
        AutoEventSetupManager.featureFlag.enabled = true;
        android.content.Context context = AppContext.applicationContext;
        AppContext.applicationContext = null;
        try {
            AutoEventSetupManager.inProgress.set(true);
            // With the feature on and no application context, the run fails. The crash shield then
            // records AutoEventSetupManager as crashing, and inProgress stays set.
            new AutoEventSetupTask(2L).run();
            assertTrue(CrashShield.crashingObjects.contains(AutoEventSetupManager.class));
            assertTrue(AutoEventSetupManager.inProgress.get());
        } finally {
            // Restores every global touched above so other tests start from the usual state.
            AutoEventSetupManager.featureFlag.enabled = false;
            AppContext.applicationContext = context;
            CrashShield.crashingObjects.remove(AutoEventSetupManager.class);
            AutoEventSetupManager.inProgress.set(false);
        }

        // Persisted app events that the crash shield has disabled add no pending events.
        ProviderCache pending = new ProviderCache(3);
        EntryCollection persisted = new EntryCollection();
        persisted.entries.put(new ProviderKey("token", "app"), Collections.singletonList(new ProviderTemplate("saved")));
        // Marking the collection as crashing makes flushEntries skip it, so no pending items are
        // counted.
        CrashShield.crashingObjects.add(persisted);
        pending.flushEntries(persisted);
        assertEquals(0, pending.countProviderItems());
    }
}
