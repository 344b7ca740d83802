// Stand-in for Google Mobile Ads' JavaScript engine and web-view plumbing (play-services-ads): the
// engine's hidden web view, its gmsg handlers, the load and timeout steps, the post bridge and the
// click-signal pieces the merged runnables use. The stand-in serves no ads: an engine loads its page
// and script in a plain WebView and answers once the page reports "/jsLoaded".
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.zzbbe;
import com.google.common.util.concurrent.FutureCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class AdsEngine {
    /**
     * The constructor is private, so the class is never instantiated; it only groups the nested
     * types.
     */
    private AdsEngine() {
    }

    /** The SDK's shared parts: the bridge registrar and the exception reporter. */
    public static final class AdsGlobals {
        /**
         * Created once at class load, so every caller shares this registrar and this reporter.
         */
        public static final AdsGlobals instance = new AdsGlobals();
        public final BridgeRegistrar registrar = new BridgeRegistrar();
        public final ExceptionReporter exceptionReporter = new ExceptionReporter();
    }

    /** Remembers which post bridges are registered. */
    public static final class BridgeRegistrar {
        /**
         * Only keys are kept: the context and data passed in are not stored, and a key registered
         * twice is kept once.
         */
        private final HashSet<String> registered = new HashSet<>();

        /**
         * Synchronized with register, so a check on one thread sees a key that another thread
         * registered earlier. The answer depends only on the key.
         */
        public synchronized boolean isRegistered(Context context, String key, Object data) {
            return this.registered.contains(key);
        }

        public synchronized void register(Context context, String key, Object data) {
            this.registered.add(key);
        }
    }

    /** Logs the exceptions the SDK reports; "once" ones only the first time per tag. */
    public static final class ExceptionReporter {
        private final HashSet<String> reported = new HashSet<>();

        public void recordException(String tag, Throwable error) {
            // Logs at warning level under the tag "Ads", using the SDK's tag as the message.
            Log.w("Ads", tag, error);
        }

        public synchronized void recordExceptionOnce(String tag, Throwable error) {
            // Set.add returns false for a tag already present. So recordExceptionOnce("x", e1)
            // logs, but a later ("x", e2) logs nothing, whatever the error is.
            if (this.reported.add(tag)) {
                recordException(tag, error);
            }
        }
    }

    /** A message bridge of an app's context, under its key. */
    public static final class PostBridge {
        public final Context context;
        public final String key;
        public final Object data;
        /**
         * Counts posts; BridgeRunnable increments it only while holding the bridge's lock.
         */
        public int posts;

        public PostBridge(Context context, String key, Object data) {
            this.context = context;
            this.key = key;
            this.data = data;
        }
    }

    /** Posts on a registered bridge in the given mode; the stand-in only counts the posts. */
    public static final class BridgeRunnable implements Runnable {
        public final PostBridge bridge;
        public final int mode;

        public BridgeRunnable(PostBridge bridge, int mode) {
            this.bridge = bridge;
            this.mode = mode;
        }

        @Override
        public void run() {
            // Locking the bridge keeps concurrent increments from being lost, so two runs on
            // separate threads always leave posts two higher.
            synchronized (this.bridge) {
                this.bridge.posts++;
            }
        }
    }

    /** The main-thread handler of the SDK. */
    public static final class AdHandlers {
        /**
         * Bound to the main looper at class load, so tasks posted here run on the main thread in
         * the order they were posted.
         */
        public static final Handler ui = new Handler(Looper.getMainLooper());

        private AdHandlers() {
        }
    }

    /** A feature flag with its value. */
    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            // Fixed at construction; value() always returns this same object.
            this.value = value;
        }

        public Object value() {
            return this.value;
        }
    }

    /** Feature flags of the engine, at their defaults. */
    public static final class AdFeatureFlags {
        /** Only Play services itself may ask the engine to reload. */
        public static final Flag restrictReload = new Flag(Boolean.FALSE);

        private AdFeatureFlags() {
        }
    }

    /** Dispatches messages of a web view; its scheduler runs the dispatch steps. */
    public interface MessageDispatcher {
        void ensureAttached();

        Handler scheduler();
    }

    /** A pending timeout: when it was scheduled (0 when none) and what runs when it fires. */
    public interface TimeoutTaskHolder {
        long getScheduledAt();

        void setScheduledAt(long time);

        void onTimeout();
    }

    /** Holds the click recorder of a tagged web view. */
    public static final class ScriptHolder {
        /**
         * Untyped, so any object may be held; the field never changes after construction.
         */
        public final Object recorder;

        public ScriptHolder(Object recorder) {
            this.recorder = recorder;
        }
    }

    /** Holds the reference a future's value goes to. */
    public static final class ReferenceHolder {
        /**
         * Starts as null and holds a value only after a ReferenceCallback's onSuccess sets it.
         */
        public final AtomicReference<Object> reference = new AtomicReference<>();
    }

    /** Kind 6: stores a future's value in the reference; a failure leaves it as it is. */
    public static final class ReferenceCallback implements FutureCallback<Object> {
        public final AtomicReference<Object> reference;
        public final int kind;

        @SuppressWarnings("unchecked")
        public ReferenceCallback(AtomicReference<?> reference, int kind) {
            // The cast is unchecked, so a reference of any type is accepted. onSuccess later
            // stores whatever the future produced, so a reader expecting another type fails with
            // ClassCastException only when it reads.
            this.reference = (AtomicReference<Object>) reference;
            this.kind = kind;
        }

        @Override
        public void onSuccess(Object result) {
            // set replaces any earlier value, so a second success overwrites the first.
            this.reference.set(result);
        }

        @Override
        public void onFailure(Throwable error) {
        }
    }

    /** Runs each task at once on the calling thread. */
    public static final class InlineExecutor implements Executor {
        public final int kind;

        public InlineExecutor(int kind) {
            this.kind = kind;
        }

        @Override
        public void execute(Runnable command) {
            // Runs synchronously: before execute returns, the task has finished or its exception
            // has reached the caller.
            command.run();
        }
    }

    /** Adds a click's signals to an ad's click URL. */
    public interface ClickSignalAppender {
        Uri appendClickSignal(Uri uri, Context context, View view, Object activity) throws zzbbe;
    }

    /** Opens an ad's click URL. */
    public interface UrlOpener {
        void open(String url, Object tracking, Object source, Object extras);
    }

    /** Handles one gmsg path a web view sends. */
    public interface GmsgHandler {
        void onGmsg(JavascriptEngine engine, Map<String, String> params);
    }

    /** A web view's client: it runs the page-loaded listener when a page has finished. */
    public static final class AdWebViewClient extends WebViewClient {
        /**
         * Untyped: only a PageLoadListener whose target is an EngineLoadListener triggers
         * anything. Null or any other value is ignored.
         */
        public Object onPageLoaded;

        @Override
        public void onPageFinished(WebView view, String url) {
            // Both instanceof checks are false for null, so with no listener set a finished page
            // does nothing.
            if (this.onPageLoaded instanceof PageLoadListener
                    && ((PageLoadListener) this.onPageLoaded).target instanceof EngineLoadListener) {
                ((EngineLoadListener) ((PageLoadListener) this.onPageLoaded).target).onPageLoaded();
            }
        }
    }

    /** The engine's web view; it only runs scripts and is never shown. */
    public static final class AdWebView extends WebView {
        /**
         * One client per view, installed in the constructor, so client() returns the instance that
         * actually receives page events.
         */
        private final AdWebViewClient client = new AdWebViewClient();

        public AdWebView(Context context) {
            super(context);
            setWebViewClient(this.client);
            // Without this the loaded page's script could not run at all.
            getSettings().setJavaScriptEnabled(true);
        }

        public View asView() {
            // Returns this view itself, not a wrapper.
            return this;
        }

        public AdWebViewClient client() {
            return this.client;
        }
    }

    /** The size an ad web view is made for. */
    public static final class AdDimensions {
        public final int width;
        public final int height;
        public final int kind;

        public AdDimensions(int width, int height, int kind) {
            this.width = width;
            this.height = height;
            // Width, height and kind are set once and never change; nothing here checks that they
            // are positive.
            this.kind = kind;
        }
    }

    /** Options of an engine web view; none is set. */
    public static final class EngineOptions {
    }

    /** Makes the SDK's web views. */
    public static final class WebViewUtils {
        private WebViewUtils() {
        }

        /** No ad web view is waiting for its renderer in the stand-in. */
        public static boolean isReady() {
            // Always false.
            return false;
        }

        public static AdWebView create(Context context, AdDimensions size, String url, boolean a, boolean b, Object c,
                Object d, Object versionInfo, Object e, Object f, EngineOptions options, Object g, Object h, Object i,
                Object j, Object k) {
            // Each call builds a new AdWebView on the context, with JavaScript on and its own
            // client.
            return new AdWebView(context);
        }
    }

    /** What an engine load needs: the context, the SDK version and the script's path or page. */
    public interface JsEngineFactory {
        Object getContext();

        Object getVersionInfo();

        Object getJavascriptPath();
    }

    /** Hears how an engine load ended. */
    public interface JsEngineCallback {
        void resolve(JavascriptEngine engine);

        void rejectWithError(String tag, Throwable error);

        void reject();
    }

    /** The JavaScript engine: a hidden web view and the gmsg handlers it answers. */
    public static final class JavascriptEngine {
        /**
         * Null once a TimeoutTask has destroyed the view; every loader and the reload handler
         * check for null first.
         */
        public AdWebView webView;
        /**
         * Keyed by gmsg path; registering the same path again replaces the earlier handler.
         */
        public final HashMap<String, GmsgHandler> handlers = new HashMap<>();
        /**
         * Written by JsLoadedHandler and read by TimeoutTask to decide whether the load already
         * succeeded.
         */
        public boolean loaded;

        public void registerHandler(String path, GmsgHandler handler) {
            this.handlers.put(path, handler);
        }

        public static void post(Runnable task) {
            // Queues the task on the main-thread handler and returns at once. The task runs after
            // any tasks posted before it.
            AdHandlers.ui.post(task);
        }
    }

    /** Kind 0: loads a page into the engine's web view. */
    public static final class ScriptLoader implements Runnable {
        /**
         * Only the engine reference is kept. Its webView field is read when run executes, so a
         * timeout in between is noticed.
         */
        public final JavascriptEngine engine;
        public final String html;
        public final int kind;

        public ScriptLoader(JavascriptEngine engine, String html, int kind) {
            this.engine = engine;
            this.html = html;
            this.kind = kind;
        }

        @Override
        public void run() {
            // Skipped after a timeout has destroyed the view, so a late load never touches a
            // destroyed WebView.
            if (this.engine.webView != null) {
                // No base URL and no history URL are given; the page string is read as HTML in
                // UTF-8.
                this.engine.webView.loadDataWithBaseURL(null, this.html, "text/html", "UTF-8", null);
            }
        }
    }

    /** Kind 28: loads the page at the path into the engine's web view. */
    public static final class AnimationEndHolder implements Runnable {
        public final JavascriptEngine engine;
        public final int kind;
        public final String path;

        public AnimationEndHolder(JavascriptEngine engine, int kind, String path) {
            this.engine = engine;
            this.kind = kind;
            this.path = path;
        }

        @Override
        public void run() {
            // Same null guard as ScriptLoader, so a late run after the timeout does nothing.
            if (this.engine.webView != null) {
                this.engine.webView.loadUrl(this.path);
            }
        }
    }

    /** Records, in the engine's load log, when its page finished loading. */
    public static final class EngineLoadListener {
        public final JsEngineFactory factory;
        public final ArrayList<Object> log;
        /**
         * Wall-clock milliseconds when the load began; entries in the log are offsets from this
         * time.
         */
        public final long startTime;
        public final JsEngineCallback callback;
        public final JavascriptEngine engine;

        public EngineLoadListener(JsEngineFactory factory, ArrayList<Object> log, long startTime, JsEngineCallback callback,
                JavascriptEngine engine) {
            this.factory = factory;
            this.log = log;
            this.startTime = startTime;
            this.callback = callback;
            this.engine = engine;
        }

        public void onPageLoaded() {
            // Adds the elapsed milliseconds as a Long: a load that started at 1000 and finished at
            // 1350 adds 350. It only records; it neither resolves nor rejects.
            this.log.add(System.currentTimeMillis() - this.startTime);
        }
    }

    /** "/jsLoaded": the script is running, so the engine is handed to the callback. */
    public static final class JsLoadedHandler implements GmsgHandler {
        public final JsEngineFactory factory;
        public final long startTime;
        public final JsEngineCallback callback;
        public final JavascriptEngine engine;

        public JsLoadedHandler(JsEngineFactory factory, long startTime, JsEngineCallback callback, JavascriptEngine engine) {
            this.factory = factory;
            this.startTime = startTime;
            this.callback = callback;
            this.engine = engine;
        }

        @Override
        public void onGmsg(JavascriptEngine engine, Map<String, String> params) {
            // Set before resolve, so a TimeoutTask that runs afterwards returns early instead of
            // rejecting an engine already handed out.
            this.engine.loaded = true;
            // Uses the engine captured at construction, not the one passed in. A second
            // "/jsLoaded" resolves the callback again.
            this.callback.resolve(this.engine);
        }
    }

    /** Holds the handler a registry hands its gmsgs to. */
    public static final class GmsgHandlerRegistry {
        public final int kind;
        /**
         * Null until set; the registry holds at most one handler at a time.
         */
        public GmsgHandler handler;

        public GmsgHandlerRegistry(int kind) {
            this.kind = kind;
        }
    }

    /** "/requestReload": the engine's page is loaded again. */
    public static final class ReloadHandler implements GmsgHandler {
        public final JsEngineFactory factory;
        public final JavascriptEngine engine;
        public final GmsgHandlerRegistry registry;

        public ReloadHandler(JsEngineFactory factory, JavascriptEngine engine, GmsgHandlerRegistry registry) {
            this.factory = factory;
            this.engine = engine;
            this.registry = registry;
        }

        @Override
        public void onGmsg(JavascriptEngine engine, Map<String, String> params) {
            // Reloads whatever page the view last loaded. After a timeout the view is null and the
            // message is ignored.
            if (this.engine.webView != null) {
                this.engine.webView.reload();
            }
        }
    }

    /** Kind 0: the engine did not report "/jsLoaded" in time, so the load is rejected and its view destroyed. */
    public static final class TimeoutTask implements Runnable {
        public final JsEngineFactory factory;
        public final JsEngineCallback callback;
        public final JavascriptEngine engine;
        public final ArrayList<Object> log;
        public final long startTime;
        public final int kind;

        public TimeoutTask(JsEngineFactory factory, JsEngineCallback callback, JavascriptEngine engine, ArrayList<Object> log,
                long startTime, int kind) {
            this.factory = factory;
            this.callback = callback;
            this.engine = engine;
            this.log = log;
            this.startTime = startTime;
            this.kind = kind;
        }

        @Override
        public void run() {
            // Success was already reported, so the load stands and the view is kept.
            if (this.engine.loaded) {
                return;
            }
            this.callback.reject();
            if (this.engine.webView != null) {
                // Destroys the view, then clears the field, so loaders and reload handlers that
                // run later see null and skip.
                this.engine.webView.destroy();
                this.engine.webView = null;
            }
        }
    }
}
