/*
 * One Runnable type that runs one of many unrelated jobs, chosen by the integer tag fixed at
 * construction. The three Object slots carry that job's inputs, and run() casts them to whatever
 * types the tag expects without checking, so wrong arguments surface as a ClassCastException. Some
 * jobs deliver network results to request listeners, resolve coordinates to address text and post
 * it to the main thread, or pump audio buffers from an AudioRecord. Others advance an app-bar
 * fling frame by frame, read page text from a WebView, or try named actions against handlers. Tags
 * 0 to 28 each have a branch, and any other value falls through to a signal-collecting default.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import com.android.volley.VolleyError;
import com.galsatro.callrecorder.service.OnPhoneState;
import com.galsatro.callrecorder.service.recorders.AndroidAudioProcessor;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.internal.ads.zzaub;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarAccess;
import com.google.android.material.appbar.AppBarLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.IOException;
import java.io.PipedOutputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the run() branch. The no-argument constructor uses 12, and any value below 0 or
     * above 28 reaches the final default branch.
     */
    public final int tag;
    /**
     * Inputs for the current tag. The constructors fill these slots in different orders, so check
     * which constructor built an instance before reading them.
     */
    public Object first;
    public Object second;
    public Object third;


    /**
     * All slots start null and are public, so they must be assigned before run(). Tag 12 posts
     * through third as a Handler and would fail on null.
     */
    public DispatchRunnable() {
        this.tag = 12;
    }

    /**
     * The argument order is rotated: the second parameter goes into third, the third into first
     * and the fourth into second. For example, (2, cb, req, res) gives first=req, second=res and
     * third=cb.
     */
    public DispatchRunnable(int tag, Object third, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Unlike the constructor above, this one takes the slots in order: first, second, third, then
     * the tag.
     */
    public DispatchRunnable(Object first, Object second, Object third, int tag, boolean flag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a tag 16 task. The PageTextCallback in first wraps this runnable, the listener, the
     * WebView and the flag; second holds the WebView to read and third holds the reader.
     */
    public DispatchRunnable(WebViewTextReader reader, PageTextListener listener, WebView webView, boolean flag) {
        this.tag = 16;
        this.second = webView;
        this.third = reader;
        this.first = new PageTextCallback(this, listener, webView, flag);
    }


    /**
     * Tag 6 body. It loops taking a free chunk, or allocating one of chunkSize, fills it from the
     * AudioRecord, and passes chunks with data to the processor and then to the capture. Empty or
     * failed reads are recycled. The loop returns only when a read yields nothing while
     * capture.running is false, so a stopped capture that still receives data keeps looping.
     */
    private final void recordLoop() {
        // THREAD_PRIORITY_URGENT_AUDIO
        android.os.Process.setThreadPriority(-19);
        while (true) {
            AudioChunk chunk;
            AudioCapture capture = (AudioCapture) this.third;
            // freeChunks is shared with the capture, so removal happens under its lock. Reusing
            // chunks avoids allocating a buffer for every read.
            synchronized (capture.freeChunks) {
                if (capture.freeChunks.isEmpty()) {
                    chunk = new AudioChunk(capture.chunkSize);
                } else {
                    chunk = capture.freeChunks.remove(0);
                }
            }
            AudioRecord audioRecord = (AudioRecord) this.first;
            // AudioRecord.read returns the count read or a negative error code, so both zero and
            // errors take the recycle branch.
            chunk.length = audioRecord.read(chunk.data, 0, chunk.data.length);
            if (chunk.length > 0) {
                ((AndroidAudioProcessor) this.second).process(chunk.length, chunk.data);
                ((AudioCapture) this.third).deliver(chunk);
            } else {
                ((AudioCapture) this.third).recycle(chunk);
                if (!((AudioCapture) this.third).running.get()) {
                    return;
                }
                try {
                    // The short pause keeps an idle or stalled recorder from spinning the CPU
                    // between attempts.
                    Thread.sleep(50);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Tag 15 body: it hands a finished DeliveryResult to an AdHttpRequest. It follows the same
     * steps as tag 2 except for the cancellation check, marking the request delivered before any
     * callback.
     */
    private final void finishRequest() {
        AdHttpRequest request = (AdHttpRequest) this.first;
        request.markDelivered();
        DeliveryResult result = (DeliveryResult) this.second;
        zzaub error = (zzaub) result.error;
        // A null error means success, and the result goes to deliverResponse. Otherwise the error
        // listener is read under the request lock and given the error.
        if (error == null) {
            request.deliverResponse(result.result);
        } else {
            RequestErrorListener errorListener;
            synchronized (request.lock) {
                errorListener = request.errorListener;
            }
            errorListener.onError(error);
        }
        // An intermediate result only adds a marker and leaves the request open for the final
        // response. Any other result finishes it with "done".
        if (result.intermediate) {
            request.addMarker("intermediate-response");
        } else {
            request.finish("done");
        }
        // Optional follow-up that runs on this same thread after delivery.
        Runnable runnable = (Runnable) this.third;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Tag 25 body: it acknowledges a cloud message. With a message id, it sends a bundle
     * containing the id, an optional product id and supports_message_handled through the shared
     * MessengerClient. Without an id, it uses an already completed task. Either way, the
     * CountDownLatch in third is given to a PageLoadListener registered on the task's completion.
     */
    private final void handlePushMessage() {
        TaskHandle task;
        CloudMessage message = (CloudMessage) this.second;
        Intent intent = message.b;
        Integer productId = null;
        // Prefers the google.message_id extra and falls back to message_id. The same lookup is
        // repeated below for the bundle.
        String stringExtra = intent.getStringExtra("google.message_id");
        if (stringExtra == null) {
            stringExtra = intent.getStringExtra("message_id");
        }
        if (TextUtils.isEmpty(stringExtra)) {
            task = CommonUtils.immediate(null);
        } else {
            Bundle bundle = new Bundle();
            Intent intent2 = message.b;
            String stringExtra2 = intent2.getStringExtra("google.message_id");
            if (stringExtra2 == null) {
                stringExtra2 = intent2.getStringExtra("message_id");
            }
            bundle.putString("google.message_id", stringExtra2);
            Intent intent3 = message.b;
            if (intent3.hasExtra("google.product_id")) {
                // The product id is copied only when the extra exists, so a missing extra is never
                // sent as the default 0.
                productId = Integer.valueOf(intent3.getIntExtra("google.product_id", 0));
            }
            if (productId != null) {
                bundle.putInt("google.product_id", productId.intValue());
            }
            Context context = (Context) this.first;
            bundle.putBoolean("supports_message_handled", true);
            MessengerClient client = MessengerClient.getInstance(context);
            int requestId;
            // Request ids come from a counter on the singleton client, read and incremented under
            // its monitor. Concurrent senders therefore get distinct ids, for example 7 and then
            // 8.
            synchronized (client) {
                int current = client.nextRequestId;
                client.nextRequestId = current + 1;
                requestId = current;
            }
            task = client.send(new MessengerRequest(requestId, 2, bundle, 0));
        }
        task.addCompletionListener(ExecutorHolder.defaultExecutor, new PageLoadListener((CountDownLatch) this.third, 17));

    }

    /**
     * Dispatches on tag through nested ifs and switches. Each branch reads only the slots its job
     * needs and returns without a result.
     */
    @Override
    public final void run() {
        int i = this.tag;
        if (i == 0) {
            // Tag 0 records a finished image load. It drops the uri from the pending list, caches
            // the bitmap through a SoftReference that the garbage collector may clear under memory
            // pressure, then updates every view waiting on that uri.
            ShareController cache = ((ImageLoader) this.third).cache;
            Uri uri = (Uri) this.first;
            ((LinkedList) cache.pendingUrls).remove(uri);
            Bitmap loaded = (Bitmap) this.second;
            ((HashMap) cache.cache).put(uri, new SoftReference<>(loaded));
            HashSet hashSet = (HashSet) ((HashMap) cache.pendingViews).get(uri);
            if (hashSet != null) {
                Bitmap bitmap = null;
                // A placeholder result counts as no image: waiting views are unblocked but keep
                // their current icon.
                if (loaded != cache.placeholder) {
                    bitmap = loaded;
                }
                for (CallRecordView view : (HashSet<CallRecordView>) hashSet) {
                    view.bitmapPending = false;
                    // Zero-width or zero-height bitmaps are skipped in the same way.
                    if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
                        view.iconView.setImageBitmap(bitmap);
                    }
                }
                // The set is emptied, so a later load of the same uri starts with no waiting
                // views.
                hashSet.clear();
            }
        } else if (i == 1) {
            // Tag 1 writes an object into a pipe for the reader on the other end. The stream is
            // closed on every path so the reader sees end of stream. An IOException during the
            // write is dropped, and any other throwable is rethrown after the close.
            PipeSource source = (PipeSource) this.third;
            PipedOutputStream pipedOutputStream = (PipedOutputStream) this.second;
            try {
                ((ObjectStreamWriter) this.first).writeTo(source.object, source.objectMimeType, pipedOutputStream);
            } catch (IOException ignored) {
            } catch (Throwable t) {
                try {
                    pipedOutputStream.close();
                } catch (IOException ignored) {
                }
                throw t;
            }
            try {
                pipedOutputStream.close();
            } catch (IOException ignored) {
            }
        } else if (i != 2) {
            // The else branch of this test is tag 3. Tag 4 posts it to the main looper, and it
            // passes the coordinates and formatted text to the AddressListener.
            if (i != 3) {
                if (i == 4) {
                    // Tag 4 reverse-geocodes on the calling thread, which can block, then hands
                    // the result to the main thread as a tag 3 task.
                    Address address = null;
                    Context context = (Context) this.first;
                    LatLng latLng = (LatLng) this.second;
                    // A null LatLng or an IOException leaves address null, and formatAddress then
                    // receives null.
                    if (latLng != null) {
                        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                        try {
                            address = CommonUtils.geocode(geocoder, latLng);
                        } catch (IOException ignored) {
                        }
                    }
                    String formatted = CommonUtils.formatAddress(address);
                    // The in-order constructor puts the listener in first, latLng in second and
                    // the text in third, which is exactly what tag 3 reads.
                    new Handler(context.getMainLooper()).post(new DispatchRunnable((AddressListener) this.third, latLng, formatted, 3, false));
                } else if (i != 5) {
                    if (i != 6) {
                        // Tag 7 forwards the context and intent from first and second to the
                        // OnPhoneState receiver in third.
                        if (i == 7) {
                            ((OnPhoneState) this.third).onReceive((Context) this.first, (Intent) this.second);
                        } else if (i == 8) {
                            // Tag 8 geocodes two points on this thread, merges the results and
                            // formats them. Only a non-null, non-empty label replaces the panel's
                            // selectedKey.
                            RecordMapPanel recordMapPanel = (RecordMapPanel) this.third;
                            Geocoder geocoder2 = new Geocoder(recordMapPanel.activity, Locale.getDefault());
                            try {
                                String label = CommonUtils.formatAddress(CommonUtils.mergeAddresses(CommonUtils.geocode(geocoder2, (LatLng) this.first), CommonUtils.geocode(geocoder2, (LatLng) this.second)));
                                if (label != null && !label.isEmpty()) {
                                    recordMapPanel.selectedKey = label;
                                }
                            } catch (IOException e) {
                                // On an IOException the error is only printed and selectedKey
                                // keeps its previous value.
                                e.printStackTrace();
                            }
                        } else if (i == 9) {
                            // Tag 9 updates the panel state, re-enables touch on the sliding panel
                            // and turns off the activity's loading state.
                            RecordMapPanel recordMapPanel2 = ((PanelCallback) this.third).panel;
                            int viewId = RecordMapPanel.panelViewId;
                            recordMapPanel2.updatePanelState(true);
                            ((SlidingUpPanelLayout) this.first).setTouchEnabled(true);
                            ((MainActivity) this.second).setLoading(false);
                        } else if (i == 10) {
                            // Tag 10 selects the marker's cluster on the panel, then posts a tag
                            // 12 TaskRunnable with the marker and factory to the panel's main
                            // handler.
                            MapDelegate mapDelegate = (MapDelegate) ((DispatchAdapter) this.third).secondary;
                            RecordMapPanel recordMapPanel3 = (RecordMapPanel) mapDelegate.panel;
                            int viewId = RecordMapPanel.panelViewId;
                            recordMapPanel3.selectCluster((MapMarker) this.first);
                            ((RecordMapPanel) mapDelegate.panel).mainHandler.post(new TaskRunnable((MapMarker) this.first, 12, (MarkerFactory) this.second));
                        } else if (i == 11) {
                            // Tag 11 sends the report, resets the failure count, then sleeps for a
                            // backoff delay on this thread, which spaces out successive sends.
                            ReportSendQueue queue = (ReportSendQueue) this.third;
                            SessionReport report = (SessionReport) this.first;
                            queue.sendReport(report, (CompletionSource) this.second);
                            queue.stats.failureCount.set(0);
                            // The base interval in ms is one minute divided by the rate. For
                            // example, rate 10 gives 6000 ms; with backoffBase 2 and attemptIndex
                            // 3 the delay is 8 × 6000 = 48000 ms, and any result is capped at
                            // 3600000 ms, one hour.
                            final double max = 60000.0d / queue.ratePerMinute;
                            double pow = Math.pow(queue.backoffBase, queue.attemptIndex());
                            double min = Math.min(3600000.0d, pow * max);
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("Delay for: ");
                            stringBuilder.append(String.format(Locale.US, "", new Object[]{Double.valueOf(min / 1000.0d)}));
                            stringBuilder.append(" s for report: ");
                            stringBuilder.append(report.sessionId);
                            // Level 3 is Log.DEBUG, so the line is written only when debug logging
                            // is enabled for that tag.
                            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                                Log.d("FirebaseCrashlytics", stringBuilder.toString(), null);
                            }
                            try {
                                // The delay holds the executing thread. An interrupt cuts the
                                // sleep short and is swallowed, which clears the thread's
                                // interrupted status.
                                Thread.sleep((long) min);
                            } catch (InterruptedException ignored) {
                            }
                        } else if (i == 12) {
                            // Tag 12 runs the callable on this thread and posts its result to the
                            // handler's thread. A callable that throws yields a null result
                            // instead of an exception.
                            Object result = null;
                            try {
                                result = ((ResultCallable) this.first).call();
                            } catch (Exception ignored) {
                            }
                            ((Handler) this.third).post(new AnimationEndAction((ResultConsumer) this.second, 12, result));
                        } else if (i != 13) {
                            switch (i) {
                                case 14:
                                    // Tag 14 submits a remote call through the service's client.
                                    // The same new call context is used for the submit and inside
                                    // the RemoteCallTask.
                                    DispatchAdapter adapter = (DispatchAdapter) this.first;
                                    CallRequest callRequest = (CallRequest) this.second;
                                    CallListener callListener = (CallListener) this.third;
                                    String version = BuildInfo.version;
                                    RemoteClient remoteClient = ((ServiceHost) adapter.secondary).service.remoteClient;
                                    CallContext callContext = remoteClient.newCallContext();
                                    remoteClient.submit(callContext, 1017, new RemoteCallTask(callContext, callRequest, callListener));
                                    return;
                                case 15:
                                    finishRequest();
                                    return;
                                case 16:
                                    // Tag 16 asks the page for document.body.innerText through
                                    // JavaScript. The callback receives the script's result
                                    // asynchronously on the WebView's thread.
                                    PageTextCallback textCallback = (PageTextCallback) this.first;
                                    WebView webView = (WebView) this.second;
                                    // With JavaScript disabled nothing is evaluated and the
                                    // callback is never invoked.
                                    if (webView.getSettings().getJavaScriptEnabled()) {
                                        try {
                                            webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", textCallback);
                                            return;
                                        } catch (Throwable ignored) {
                                            // If evaluation throws, the callback is invoked
                                            // directly with an empty result, so code waiting on it
                                            // still gets a value.
                                            textCallback.onReceiveValue("");
                                            return;
                                        }
                                    } else {
                                        return;
                                    }
                                case 17:
                                    // Tag 17 records whether the WebView accepts third-party
                                    // cookies in the extras, then generates query info for the
                                    // recorder's context and delivers it to the callback.
                                    ClickRecorder clickRecorder = (ClickRecorder) this.first;
                                    Bundle bundle = (Bundle) this.second;
                                    QueryResultCallback resultCallback = (QueryResultCallback) this.third;
                                    WebViewHelper webViewHelper = AppEnvironment.INSTANCE.webViewHelper;
                                    Context clickContext = clickRecorder.context;
                                    CookieManager cookieManager = WebViewHelper.getCookieManager();
                                    // Reported as false when no CookieManager is available.
                                    bundle.putBoolean("accept_3p_cookie", cookieManager != null ? cookieManager.acceptThirdPartyCookies(clickRecorder.webView) : false);
                                    RequestBuilder builder = new RequestBuilder(1).addExtras(bundle);
                                    ProviderCache.generateQueryInfo(clickContext, new AdRequestInfo(builder), resultCallback);
                                    return;
                                case 18:
                                    // Tag 18 runs a named action with JSON arguments. An empty
                                    // name or unparsable arguments are logged and dropped, and
                                    // empty argument text becomes an empty JSON object.
                                    if (TextUtils.isEmpty((String) this.first)) {
                                        Log.d("UserMessagingPlatform", "Error on action: empty action name");
                                        return;
                                    }
                                    String argsText = (String) this.second;
                                    // toLowerCase() without a Locale uses the device default
                                    // locale.
                                    String lowerCase = ((String) this.first).toLowerCase();
                                    JSONObject actionArgs;
                                    if (TextUtils.isEmpty(argsText)) {
                                        actionArgs = new JSONObject();
                                    } else {
                                        try {
                                            actionArgs = new JSONObject(argsText);
                                        } catch (JSONException e) {
                                            Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: failed to parse args: " + argsText);
                                            return;
                                        }
                                    }
                                    ActionHandler[] handlers = (ActionHandler[]) this.third;
                                    Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: " + actionArgs.toString());
                                    // Handlers are tried in array order, each on its own executor,
                                    // while this thread blocks on get(). The first handler that
                                    // returns true ends the search. A failure or interrupt is
                                    // logged and the next handler is tried.
                                    for (ActionHandler handler : handlers) {
                                        FutureTask futureTask = new FutureTask(new ActionCall(5, handler, lowerCase, actionArgs));
                                        handler.getExecutor().execute(futureTask);
                                        try {
                                            if (((Boolean) futureTask.get()).booleanValue()) {
                                                return;
                                            }
                                        } catch (ExecutionException e) {
                                            Log.d("UserMessagingPlatform", MessageFormatter.concat("Failed to run Action[", lowerCase, "]: "), e.getCause());
                                        } catch (InterruptedException e) {
                                            Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + lowerCase + "]: ", e);
                                        }
                                    }
                                    return;
                                default:
                                    switch (i) {
                                        case 19:
                                            // Tag 19 reports a media error, with the what and
                                            // extra strings from first and second, to the event
                                            // sink if one is attached.
                                            PlayerEventSink eventSink = ((MediaPlayerHost) this.third).eventSink;
                                            if (eventSink != null) {
                                                eventSink.sendEvent("error", "what", (String) this.first, "extra", (String) this.second);
                                                return;
                                            }
                                            return;
                                        // Tag 20 evaluates the script in second on the AdWebView
                                        // in first and returns its value through the callback in
                                        // third.
                                        case 20:
                                            ((AdWebView) this.first).evaluateScript((String) this.second, (ValueCallback) this.third);
                                            return;
                                        case 21:
                                            // Tag 21 initializes the ad utilities. When the
                                            // latency flag is on, it reports the init time in ms,
                                            // measured with the monotonic elapsedRealtime clock.
                                            AdInitializer initializer = (AdInitializer) this.first;
                                            Context initContext = (Context) this.second;
                                            VersionInfoParcel versionInfoParcel = (VersionInfoParcel) this.third;
                                            AppEnvironment environment = AppEnvironment.INSTANCE;
                                            long startTime = SystemClock.elapsedRealtime();
                                            environment.adUtils.initialize(initContext, versionInfoParcel.b);
                                            FlagKey latencyFlag = AdFlags.logInitLatency;
                                            FlagStore flagStore = FlagStore.INSTANCE;
                                            if (((Boolean) flagStore.reader.get(latencyFlag)).booleanValue()) {
                                                long elapsed = SystemClock.elapsedRealtime() - startTime;
                                                AnalyticsEventBuilder event = initializer.reporter.newEvent();
                                                event.put("action", "");
                                                event.put("", new StringBuilder(String.valueOf(elapsed).length()).append(elapsed).toString());
                                                event.submit();
                                            }
                                            // The background follow-up runs only when its flag is
                                            // on and the device runs API 24 or later.
                                            if (((Boolean) flagStore.reader.get(AdFlags.backgroundInit)).booleanValue() && Build.VERSION.SDK_INT >= 24) {
                                                AdExecutors.background.execute(new IndexedRunnable(initializer, 29));
                                                return;
                                            }
                                            return;
                                        // Tags 22 and 23 pass the three slots, in order, to the
                                        // matching StoreClient static helper.
                                        case 22:
                                            StoreClient.deliverDetails((StoreClient) this.first, (DelegatingAdapter) this.second, (ResultHandler) this.third);
                                            return;
                                        case 23:
                                            StoreClient.deliverResult((StoreClient) this.first, (PurchaseRequest) this.second, (ConsumeCallback) this.third);
                                            return;
                                        // Tag 24 requests location updates for the string in
                                        // second, reporting to the listener in third, with null
                                        // for the last two arguments.
                                        case 24:
                                            ((LocationTracker) this.first).requestUpdates((String) this.second, (PositionListener) this.third, null, null);
                                            return;
                                        case 25:
                                            handlePushMessage();
                                            return;
                                        case 26:
                                            // Tag 26 sets event_state to 1 on every buffered ping
                                            // row with the given query id, bound through the ?
                                            // placeholder, then flushes the store with the
                                            // callback.
                                            SQLiteDatabase database = (SQLiteDatabase) this.first;
                                            String queryId = (String) this.second;
                                            PingCallback pingCallback = (PingCallback) this.third;
                                            ContentValues contentValues = new ContentValues();
                                            contentValues.put("event_state", Integer.valueOf(1));
                                            database.update("offline_buffered_pings", contentValues, "gws_query_id = ?", new String[]{queryId});
                                            PingStore.flush(database, pingCallback);
                                            return;
                                        case 27:
                                            // Tag 27 passes the target, item and context, in slot
                                            // order, to AdEvents.notifyTarget.
                                            AdEvents.notifyTarget((EventTarget) this.first, (AdItem) this.second, (EventContext) this.third);
                                            return;
                                        case 28:
                                            // Tag 28 completes the sink at most once.
                                            // compareAndSet lets only the first task sharing this
                                            // guard deliver, and later ones return silently.
                                            OnceGuard guard = (OnceGuard) this.first;
                                            ResultSink sink = (ResultSink) this.second;
                                            ResultValue value = (ResultValue) this.third;
                                            if (guard.done.compareAndSet(false, true)) {
                                                sink.complete(value, true);
                                                return;
                                            }
                                            return;
                                        default:
                                            // Any tag outside 0 to 28 ends here. It adds the
                                            // source's collected signals and the collector's own
                                            // signals into the map, then stores the context under
                                            // "ctx".
                                            SignalCollector collector = (SignalCollector) this.first;
                                            HashMap signals = (HashMap) this.second;
                                            Context signalContext = (Context) this.third;
                                            signals.putAll(collector.source.collect());
                                            collector.addSignals(signals);
                                            signals.put("", "");
                                            signals.put("ctx", signalContext);
                                            return;
                                    }
                            }
                        } else {
                            AdRequestInfo requestInfo = (AdRequestInfo) this.second;
                            Object sharedLock = AdQueryTask.sharedLock;
                            RequestParams params = requestInfo.params;
                            new AdQueryTask((Context) this.first, 0, params).start((QueryCallback) this.third);
                        }
                    } else {
                        // Tag 6 blocks this thread inside the audio loop until capture stops, so
                        // it needs a thread that can stay busy that long.
                        recordLoop();
                    }
                } else {
                    // Tag 5 is one animation frame of an app-bar fling. While the scroller is
                    // still moving, it applies the current Y as the header offset and reposts
                    // itself for the next frame; when the scroller stops, the fling-finished step
                    // runs once.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.first;
                    AppBarLayout.Behavior headerBehavior = (AppBarLayout.Behavior) this.third;
                    View view = (View) this.second;
                    // A null view or a missing scroller ends the frame loop without the finishing
                    // step.
                    if (view != null) {
                        OverScroller overScroller = AppBarAccess.scroller(headerBehavior);
                        if (overScroller != null) {
                            if (overScroller.computeScrollOffset()) {
                                AppBarAccess.setHeaderOffset(headerBehavior, coordinatorLayout, view, overScroller.getCurrY());
                                // Reposting this same runnable keeps its slots, so every frame
                                // works on the same layout, view and behavior.
                                view.postOnAnimation(this);
                            } else {
                                AppBarLayout.Behavior baseBehavior = headerBehavior;
                                AppBarLayout appBarLayout = (AppBarLayout) view;
                                // Snaps to the nearest child and, when the bar lifts on scroll, updates its lifted state.
                                AppBarAccess.onFlingFinished(baseBehavior, coordinatorLayout, appBarLayout);
                            }
                        }
                    }
                }
            } else {
                ((AddressListener) this.first).onAddressResolved((LatLng) this.second, (String) this.third);
            }
        } else if (((TextRequest) this.first).isCanceled()) {
            ((TextRequest) this.first).finish("canceled-at-delivery");
        } else {
            // Tag 2 reaches this point only for a request that was not canceled. A canceled
            // request is finished with "canceled-at-delivery" and gets no callback.
            DeliveryResult result = (DeliveryResult) this.second;
            VolleyError error = (VolleyError) result.error;
            TextRequest request = (TextRequest) this.first;
            if (error == null) {
                String response = (String) result.result;
                ResponseListener listener;
                // The listener is read under the request lock and may be null, in which case a
                // successful response is dropped.
                synchronized (request.lock) {
                    listener = request.listener;
                }
                if (listener != null) {
                    listener.onResponse(response);
                }
            } else {
                request.deliverError(error);
            }
            // Same rule as finishRequest: an intermediate result only adds a marker, and any other
            // result finishes the request.
            if (((DeliveryResult) this.second).intermediate) {
                ((TextRequest) this.first).addMarker("intermediate-response");
            } else {
                ((TextRequest) this.first).finish("done");
            }
            Runnable runnable2 = (Runnable) this.third;
            if (runnable2 != null) {
                runnable2.run();
            }
        }
    }
}
