/*
 * A multi-role adapter: the int kind, fixed by each constructor, picks the role, and the two
 * untyped slots primary and secondary hold that role's state, which each method casts to the types
 * it needs. Roles include a map-ready callback that shows a fixed camera and marker, an HTTP
 * upload that streams a body and then reads the response, a table of pooled holder records with
 * pre and post info, a lock-guarded entry table, a rewarded ad loader, and a router that completes
 * pending results with a status. A method called on an instance built for another role fails with
 * a ClassCastException. For kind 17 the constructor opens the stream, writeStream or
 * closeConnection follow, and finishUpload clears the connection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.view.View;
import android.widget.Toast;

import androidx.work.WorkerParameters;

import com.androidmapsextensions.MapView;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.database.RewardedVideoViews;
import com.galsatro.callrecorder.service.recordings.CallRecording;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialOverlay;
import com.dropbox.core.DbxException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.util.IOUtil;
import com.dropbox.core.v2.files.UploadBuilder;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Throwables;
import com.microsoft.graph.models.extensions.DriveItem;
import com.puliyal.SquareCircle.R;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchAdapter implements PropertiesSource, ChangeCallback, EventCallback, StepCallback, ItemVisitor, ValueProvider, InstanceProvider, RecordingsListener, HolderFactory, OnCompleteListener, RemoteCallAction, com.androidmapsextensions.OnMapReadyCallback {
    /**
     * Fixed at construction; get and apply switch on it, and the typed constructors each hard-code
     * their own value.
     */
    public final int kind;
    /**
     * Its meaning depends on kind; the Javadoc-free casts in each method are the only record of
     * what it holds.
     */
    public Object primary;
    public Object secondary;

    /**
     * Argument order is swapped: the second Object goes to primary and the first to secondary.
     */
    public DispatchAdapter(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj2;
        this.secondary = obj;
    }

    /**
     * Keeps argument order, unlike the three-argument overload; the boolean only tells the two
     * overloads apart.
     */
    public DispatchAdapter(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Builds empty state for one role. Kind 21 gets a holder record map and a long-keyed array, 24
     * gets two synchronized weak maps whose keys can be collected, 27 leaves both slots null, 28
     * gets a 500-byte direct buffer, and every other value gets two atomic counters starting at
     * zero.
     */
    public DispatchAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 21:
                this.primary = new RecordMap(0);
                this.secondary = new LongKeyArray();
                return;
            case 12:
                // A visitor whose folders are collected and not walked.
                this.primary = new LinkedList();
                this.secondary = new LinkedList();
                return;
            case 24:
                this.primary = DesugarCollections.synchronizedMap(new WeakHashMap());
                this.secondary = DesugarCollections.synchronizedMap(new WeakHashMap());
                return;
            case 27:
                return;
            case 28:
                this.primary = ByteBuffer.allocateDirect(500);
                return;
            default:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                return;
        }
    }

    /**
     * Kind 13: primary stays null until onActivityReady stores the controller, and the constructor
     * has the controller run a kind-13 TargetRunnable on its activity's UI thread.
     */
    public DispatchAdapter(BaseActivity baseActivity, AdDialogController controller) {
        this.kind = 13;
        this.primary = null;
        this.secondary = baseActivity;
        controller.activity.runOnUiThread(new TargetRunnable(controller, 13));
    }

    /**
     * Kind 5: getProperties reads the synchronized map in secondary first and falls back to the
     * host activity in primary.
     */
    public DispatchAdapter(Activity host) {
        this.kind = 5;
        this.secondary = DesugarCollections.synchronizedMap(new HashMap());
        this.primary = host;
    }

    /**
     * Kind 29: handler.getClass() is a null check, so a null handler with a non-null requester
     * throws NullPointerException; with a null requester the handler is dropped and postUpdate and
     * postEvent post nothing.
     */
    public DispatchAdapter(Handler handler, ServiceRequester serviceRequester) {
        this.kind = 29;
        if (serviceRequester != null) {
            handler.getClass();
        } else {
            handler = null;
        }
        this.primary = handler;
        this.secondary = serviceRequester;
    }

    /**
     * Kind 16: only the spec type and a private copy of the bytes are kept, so later changes to
     * the caller's array do not reach derivePublicKey.
     */
    public DispatchAdapter(KeySpecType specType, KeyOption option, KeyFormat format, byte[] bArr) {
        this.kind = 16;
        this.primary = specType;
        this.secondary = Arrays.copyOf(bArr, bArr.length);
    }

    /**
     * Kind 25: links a result source to the parent adapter whose secondary map holds it;
     * onComplete removes it from there, and a null parent is rejected at once.
     */
    public DispatchAdapter(DispatchAdapter dispatchAdapter, ResultSource resultSource) {
        this.kind = 25;
        this.primary = resultSource;
        Objects.requireNonNull(dispatchAdapter);
        this.secondary = dispatchAdapter;
    }

    /**
     * Kind 18: secondary is a fresh private lock object, and findEntry, getEntry and hasEntry all
     * touch the table only while holding it.
     */
    public DispatchAdapter(EntryTable table) {
        this.kind = 18;
        this.primary = table;
        this.secondary = new Object();
    }

    /**
     * Kind 22: both getClass() calls reject null arguments before anything is stored.
     */
    public DispatchAdapter(EntryProcessor processor, WorkScheduler scheduler) {
        this.kind = 22;
        processor.getClass();
        scheduler.getClass();
        this.primary = processor;
        this.secondary = scheduler;
    }

    /**
     * Kind 17: setDoOutput(true) must come before getOutputStream, which throws on a connection
     * not set for output. The raw stream is wrapped in a ForwardingOutputStream that writeStream
     * writes to. The stream is fetched before connect(), and connect() on an already open
     * connection does nothing.
     */
    public DispatchAdapter(ConnectionFactory factory, HttpURLConnection httpURLConnection) throws IOException {
        this.kind = 17;
        this.secondary = httpURLConnection;
        httpURLConnection.setDoOutput(true);
        OutputStream outputStream = httpURLConnection.getOutputStream();
        ForwardingOutputStream stream = new ForwardingOutputStream();
        stream.target = outputStream;
        this.primary = stream;
        httpURLConnection.connect();
    }

    /**
     * Kind 23: only the holder and provider are kept for createHolder; the callback is not stored.
     */
    public DispatchAdapter(AppContextHolder contextHolder, ConfigProvider configProvider, HolderCallback callback) {
        this.kind = 23;
        this.primary = contextHolder;
        this.secondary = configProvider;
    }

    /**
     * Turns off scroll, zoom, rotate and tilt so the map is a static preview, centres the camera
     * on the LatLng in primary at zoom 17, and puts a marker on the same point.
     */
    @Override
    public void onMapReady(MarkerCreator markerCreator) {
        markerCreator.settings().disableScroll();
        markerCreator.settings().disableZoom();
        markerCreator.settings().disableRotate();
        markerCreator.settings().disableTilt();
        LatLng latLng = (LatLng) this.primary;
        MultiRoleAdapter cameraUpdate = CameraUpdateFactory.cameraAt(latLng, 17.0f);
        markerCreator.moveCamera(cameraUpdate);
        AddressCallback addressCallback = new AddressCallback(15);
        ((MarkerOptions) addressCallback.options).b = latLng;
        markerCreator.addMarker(addressCallback);
        // The click target can be null, in which case the map gets no click listener.
        View view = MapViews.findClickTarget((MapView) this.secondary);
        if (view != null) {
            view.setOnClickListener(new ActionClickListener(markerCreator, 6, cameraUpdate));
        }
    }

    /**
     * Closes the output stream only when output was enabled, ignores an IOException from close,
     * and then drops the connection so a later finishUpload reaches its already-closed log.
     */
    public void closeConnection() {
        URLConnection connection = (HttpURLConnection) this.secondary;
        if (connection == null) {
            return;
        }
        if (connection.getDoOutput()) {
            try {
                Closeable outputStream = ((HttpURLConnection) this.secondary).getOutputStream();
                int marker = StreamUtils.INIT_MARKER;
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
            }
        }
        this.secondary = null;
    }

    /**
     * Each map is copied under its own lock so the callbacks run outside the locks and later
     * changes to the maps cannot break the loops. With z true every entry is completed; otherwise
     * only entries whose value is Boolean.TRUE. For example, z false and {r1=true, r2=false}
     * completes r1 only. Keys of the first map are handed the status, and each selected task
     * source gets an ApiException wrapping it.
     */
    public void completeAll(boolean z, Status status) {
        HashMap pendingResults;
        HashMap taskSources;
        Map map = (Map) this.primary;
        synchronized (map) {
            pendingResults = new HashMap(map);
        }
        Map map2 = (Map) this.secondary;
        synchronized (map2) {
            taskSources = new HashMap(map2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).A(status);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) taskSources.entrySet()) {
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                ((ResultSource) entry.getKey()).setError(new ApiException(status));
            }
        }
    }

    /**
     * Looks up through the table's lookup call under the lock; getEntry below uses obtain instead
     * and null-checks the key first.
     */
    public EntryRecord findEntry(EntryKey key) {
        EntryRecord record;
        synchronized (this.secondary) {
            record = ((EntryTable) this.primary).lookup(key);
        }
        return record;
    }

    public EntryRecord getEntry(EntryKey key) {
        key.getClass();
        EntryRecord record;
        synchronized (this.secondary) {
            record = ((EntryTable) this.primary).obtain(key);
        }
        return record;
    }

    /**
     * A holder seen for the first time gets a pooled record, and bit 8 marks that post info is now
     * set.
     */
    public void setPostInfo(ItemHolder holder, ItemPositionInfo info) {
        RecordMap records = (RecordMap) this.primary;
        HolderRecord record = (HolderRecord) records.get(holder);
        if (record == null) {
            record = HolderRecord.obtain();
            records.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    /**
     * Flag 4 returns preInfo and flag 8 returns postInfo, clearing that bit. Once neither bit of
     * 12 is left, the record leaves the map and goes back to the pool. Example: flags 12, remove 4
     * leaves 8 and returns preInfo with the record kept; remove 8 then leaves 0, returns postInfo
     * and recycles the record. An absent holder or an unset bit gives null. Any other flag clears
     * its bit, reports an argument error and gives null.
     */
    public ItemPositionInfo removeFlag(ItemHolder holder, int flag) {
        ItemPositionInfo info;
        HolderRecord record;
        RecordMap records = (RecordMap) this.primary;
        int index = records.indexOfKey(holder);
        if (index >= 0 && (record = (HolderRecord) records.valueAt(index)) != null) {
            int flags = record.flags;
            if ((flags & flag) != 0) {
                // flag ^ -1 is the bitwise complement of flag, so only that bit is cleared.
                int remaining = flags & (flag ^ (-1));
                record.flags = remaining;
                if (flag == 4) {
                    info = record.preInfo;
                } else if (flag == 8) {
                    info = record.postInfo;
                } else {
                    Logs.reportArgument("Must provide flag PRE or POST");
                    return null;
                }
                // 12 is 4 | 8: the record is recycled once it holds neither pre nor post info.
                if ((remaining & 12) == 0) {
                    records.removeAt(index);
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    HolderRecord.POOL.release(record);
                }
                return info;
            }
        }
        return null;
    }

    @Override
    public void onSessionUpdate(RecordingPlayer[] sessions) {
        // Uses the controller's root view only for a Context to send the refresh broadcast.
        RecordsFragment.sendRefreshBroadcast(((ContactController) (this.secondary)).rootView.getContext());
    }

    @Override
    public void refreshSession(RecordingPlayer[] sessions) {
        Refresher namedFile = ((Refresher) (this.primary));
        namedFile.refresh();
    }

    /**
     * Clears only bit 1; the record stays in the map even if its flags become zero.
     */
    public void clearFlag(ItemHolder holder) {
        HolderRecord record = (HolderRecord) ((RecordMap) this.primary).get(holder);
        if (record == null) {
            return;
        }
        record.flags &= -2;
    }

    /**
     * Scans the long-keyed array from the end and stops at the first slot holding this exact
     * holder, comparing by identity. Then the holder's record is taken out of the map and its
     * fields are cleared before it goes back to the pool.
     */
    public void removeHolder(ItemHolder holder) {
        LongKeyArray array = (LongKeyArray) this.secondary;
        int i = array.size() - 1;
        while (i >= 0) {
            if (holder != array.valueAt(i)) {
                i--;
                continue;
            }
            // the slot is marked deleted and compacted later
            Object[] values = array.values;
            Object value = values[i];
            Object deleted = ArraySentinels.DELETED;
            // A slot already marked deleted is left alone, so garbage is set only when a slot
            // really changes.
            if (value != deleted) {
                values[i] = deleted;
                array.garbage = true;
            }
            break;
        }
        HolderRecord record = (HolderRecord) ((RecordMap) this.primary).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            HolderRecord.POOL.release(record);
        }
    }

    /**
     * A code below 400 reads the body from getInputStream; 400 and above, or -1 when no valid
     * status line came back, read getErrorStream, since getInputStream throws for error codes. For
     * example 200 reads the body and 404 the error stream. The finally block clears the connection
     * even if getResponseCode throws, so a second call logs instead.
     */
    public UploadResponse finishUpload() throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.secondary;
        if (httpURLConnection != null) {
            try {
                int responseCode = httpURLConnection.getResponseCode();
                InputStream stream = responseCode < 400 && responseCode != -1 ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream();
                return new UploadResponse(responseCode, stream, httpURLConnection.getHeaderFields());
            } finally {
                this.secondary = null;
            }
        }
        Logs.reportState("Can't finish().  Uploader already closed.");
        return null;
    }

    /**
     * Reads the table's entries map directly, under the same lock as the other lookups.
     */
    public boolean hasEntry(EntryKey key) {
        boolean containsKey;
        synchronized (this.secondary) {
            containsKey = ((EntryTable) this.primary).entries.containsKey(key);
        }
        return containsKey;
    }

    /**
     * Stores the controller and shows loading. If the rewarded view limit is reached, or the
     * consent flag is on and consent is not granted, a kind-14 TargetRunnable runs on the UI
     * thread and the controller is dropped. Otherwise a rewarded ad is loaded with a LoadCallback
     * bound to this adapter.
     */
    public void onActivityReady(AdDialogController controller) {
        this.primary = controller;
        controller.showLoading();
        BaseActivity baseActivity = (BaseActivity) this.secondary;
        if (RewardedVideoViews.isMaxViewsLimitReached(baseActivity)) {
            DialogControllerBase current = (AdDialogController) this.primary;
            if (current != null) {
                current.activity.runOnUiThread(new TargetRunnable(current, 14));
                this.primary = null;
                return;
            }
            return;
        }
        TutorialConfig.init(baseActivity);
        if (!TutorialConfig.isEnabled("umpConsent_enabled") || ((ConsentState) DependencyBundle.get(baseActivity).consentProvider.getValue()).isGranted()) {
            RequestBuilder requestBuilder = new RequestBuilder(1);
            RewardedLoader.load(baseActivity, "ca-app-pub-0000000000000000/0000000000", new AdLoadRequest(requestBuilder), new LoadCallback(this));
            return;
        }
        DialogControllerBase pending = (AdDialogController) this.primary;
        if (pending != null) {
            pending.activity.runOnUiThread(new TargetRunnable(pending, 14));
            this.primary = null;
        }
    }

    /**
     * Only chunks with index 1 are parsed, and each one overwrites secondary, so the last one
     * wins. A parse failure stores null, even over an earlier success: [ok, bad] ends with null.
     */
    public void parsePackets(ArrayList arrayList) {
        ParsedChunk parsed;
        for (int i = 0; i < arrayList.size(); i++) {
            if (((ByteBufferChunk) arrayList.get(i)).index == 1) {
                ByteBufferChunk byteBufferChunk = (ByteBufferChunk) arrayList.get(i);
                try {
                    parsed = new ParsedChunk(byteBufferChunk);
                } catch (ChunkParseException e) {
                    parsed = null;
                }
                this.secondary = parsed;
            }
        }
    }

    /**
     * Decodes from the spec type and the copied key bytes kept by the kind-16 constructor.
     */
    public PublicKey derivePublicKey() {
        try {
            return OtpSession.decode((KeySpecType) this.primary, (byte[]) this.secondary).toPublicKey();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            // Key errors go to Throwables.propagate; null is returned only if propagate returns.
            Throwables.propagate(e);
            return null;
        }
    }

    /**
     * Posts only when the kind-29 constructor kept a handler.
     */
    public void postUpdate(PendingUpdate update) {
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new TaskRunnable(this, 20, update));
        }
    }

    /**
     * The empty synchronized block takes and releases the event's monitor, so it waits for any
     * thread holding it and sees that thread's writes before posting.
     */
    public void postEvent(PendingEvent event) {
        synchronized (event) {
        }
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new AnimationEndAction(this, 20, event));
        }
    }

    /**
     * Kind 14 resolves its config from primary now and passes the secondary provider on without
     * resolving it. Every other kind resolves both providers and pairs the two data sources.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 14:
                RequestPolicy requestPolicy = new RequestPolicy(15);
                ResponsePolicy responsePolicy = new ResponsePolicy(15);
                Object config = ((ValueProvider)(this.primary)).get();
                ValueProvider provider = (ValueProvider)this.secondary;
                return new ServiceBundle(requestPolicy, responsePolicy, PolicyDefaults.STANDARD, (ServiceConfig) config, provider);
            default:
                DataSource source = (DataSource) ((InstanceProvider)(this.primary)).get();
                DataSource source2 = (DataSource) ((InstanceProvider)this.secondary).get();
                return new DataSourcePair(source, source2);
        }
    }

    /**
     * Reads the context and asks for fresh settings on every call, so each holder reflects the
     * provider's current value.
     */
    @Override
    public Object createHolder() {
        Object context = ((AppContextHolder)(this.primary)).context;
        HolderSettings settings = (HolderSettings) ((ConfigProvider)this.secondary).provide();
        HolderOptions options = new HolderOptions(15);
        return new ContextHolder((Context) context, settings, options);
    }

    /**
     * Kinds 0, 1 and 8 ignore the argument and only post work: 0 after a 100 ms delay, 1 and 8 at
     * once. The default case saves as services to skip every name in the primary list that is not
     * in the given set: list [a, b, c] with set {b} saves {a, c}. Every path returns true.
     */
    @Override
    public boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                ((RecordingPreferencesFragment) (this.secondary)).handler.postDelayed(new ActivityAction(((Activity)(this.primary)), 1), 100L);
                return true;
            case 1:
                ((Handler) (this.primary)).post((TaskRunnable)this.secondary);
                return true;
            case 8:
                ((RecordingPreferencesFragment)((AnimationEndAction)(this.secondary)).target).handler.post((TaskRunnable)this.primary);
                return true;
            default:
                Set set = (Set) obj;
                HashSet hashSet = new HashSet();
                ArrayList arrayList = (ArrayList)this.primary;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    Object item = arrayList.get(i);
                    obj = (CharSequence) item;
                    if (!set.contains(obj)) {
                        hashSet.add(obj.toString());
                    }
                }
                CallRecording.setServicesToSkip((Preferences)(this.secondary), hashSet);
                return true;
        }
    }

    /**
     * Runs whatever the task's outcome and removes this source from the parent's map, so a later
     * completeAll no longer sees it.
     */
    @Override
    public void onComplete(Task task) {
        ((Map) ((DispatchAdapter)this.secondary).secondary).remove((ResultSource)this.primary);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void showPlaybackError() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText((Activity) this.primary, R.string.text_error_playback, 0).show();
    }

    /**
     * Writes the callback binder, the request and then the metadata, and sends transaction code 3;
     * the remote side reads the parcel in this order, so the writes must not be reordered.
     */
    @Override
    public void accept(Object client, Object source) {
        SignInApi api = (SignInApi) this.primary;
        ResultSource resultSource = (ResultSource) source;
        ServiceClient serviceClient = (SignInServiceClient) client;
        SignInCallbackStub callback = new SignInCallbackStub(api, resultSource, 2);
        BinderProxyBase service = (SignInServiceProxy) serviceClient.getService();
        GetSignInIntentRequest request = (GetSignInIntentRequest) this.secondary;
        ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
        ApiMetadata metadata = new ApiMetadata(options, false);
        metadata.e = false;
        Parcel parcel = service.prepareParcel();
        int marker = ParcelCodec.INIT_MARKER;
        parcel.writeStrongBinder(callback);
        ParcelCodec.writeParcelable(parcel, request);
        ParcelCodec.writeParcelable(parcel, metadata);
        service.dispatchParcel(parcel, 3);
    }

    @Override
    public void hideOverlay() {
        // The overlay is reached through the click handler kept in secondary.
        TutorialOverlay tutorialOverlay = (TutorialOverlay) ((ClickActionHandler) this.secondary).target;
        int marker = TutorialOverlay.INIT_MARKER;
        tutorialOverlay.hide();
    }

    @Override
    public boolean shouldShowOverlay() {
        return OverlayRules.canShow((TutorialOverlay) this.primary);
    }

    @Override
    public RecordProperties getProperties(String key) {
        // On a miss the properties are read through the helper each time, since the result is not
        // put back into the map.
        RecordProperties properties = (RecordProperties) ((Map) this.secondary).get(key);
        if (properties == null) {
            properties = RecordPropertiesHelper.readRaw((Activity) this.primary, key);
        }
        return properties;
    }

    /**
     * Names equal to "properties" in any letter case, such as "Properties", go to the primary
     * list; all others go to the secondary list.
     */
    @Override
    public void addItem(DriveItem item) {
        if ("properties".equalsIgnoreCase(item.name)) {
            ((LinkedList) this.primary).add(item);
        } else {
            ((LinkedList) this.secondary).add(item);
        }
    }

    @Override
    public void setItem(DriveFileEntry slot, DriveItem item) {
        slot.propertiesItem = item;
    }

    /**
     * Null-checks the record, then runs a kind-15 DispatchTask carrying this adapter, the record
     * and the extras on the scheduler's background thread.
     */
    public void executeAsync(EntryRecord record, WorkerParameters.RuntimeExtras callback) {
        record.getClass();
        WorkScheduler scheduler = (WorkScheduler)this.secondary;
        DispatchTask runnable = new DispatchTask(15, this, record, callback);
        scheduler.executeOnBackgroundThread(runnable);
    }

    /**
     * Unlike executeAsync, the processor itself runs the record, with false and the caller's int
     * passed through.
     */
    public void executeWithFlags(EntryRecord record, int i) {
        record.getClass();
        WorkScheduler scheduler = (WorkScheduler)this.secondary;
        ProcessTask runnable = new ProcessTask((EntryProcessor)this.primary, record, false, i);
        scheduler.executeOnBackgroundThread(runnable);
    }

    public void uploadStream(InputStream inputStream) throws DbxException, IOException {
        // The upload, with the path, mode and property groups set on the builder, ends with the
        // stream; the SDK closes the connection in every case.
        ((UploadBuilder) this.secondary).uploadAndFinish(inputStream);
    }

    /**
     * Copies in 16 KB chunks until read returns -1. Read failures become ReadException and write
     * failures WriteException, so the caller can tell which side failed. The output is closed in
     * finally, on error too; the response is then read with finishUpload.
     */
    public void writeStream(InputStream inputStream) throws IOException {
        ForwardingOutputStream output = (ForwardingOutputStream) this.primary;
        try {
            byte[] buf = new byte[16384];
            int marker = StreamUtils.INIT_MARKER;
            while (true) {
                int readSize = -1;
                try {
                    readSize = inputStream.read(buf);
                } catch (IOException ex) {
                    throw new IOUtil.ReadException(ex);
                }
                if (readSize == -1) {
                    return;
                }
                try {
                    output.write(buf, 0, readSize);
                } catch (IOException e) {
                    throw new IOUtil.WriteException(e);
                }
            }
        } finally {
            output.close();
        }
    }
}
