/*
 * A multipurpose adapter. Each instance holds a numeric type tag and one untyped delegate, and
 * each interface method casts the delegate to the class it needs, so a method works only on an
 * instance built with a matching delegate. Constructors choose the delegate: a HashMap of provider
 * entries, a copy-on-write list, a parse buffer, a shared-preferences file, a shared GPID store, a
 * private copy of an APDU response, or any object passed in. The map-backed methods lock the
 * instance, and getInstance keeps one process-wide GPID-backed instance under the class lock.
 * writeSamples is the only method that reads the stored type tag.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorAccess;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.fileproperties.AddTemplateResult;
import com.dropbox.core.v2.fileproperties.DbxUserFilePropertiesRequests;
import com.dropbox.core.v2.fileproperties.GetTemplateResult;
import com.dropbox.core.v2.fileproperties.ListTemplateResult;
import com.dropbox.core.v2.fileproperties.PropertiesSearchResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.TreeTypeAccess;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

import j$.util.Objects;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProviderCache implements FileSource, PairConsumer, ConnectionFailureHandler, MenuActionHandler, ViewMarginProvider, CountProvider, ProgressListener, SwipeListener, SampleSink, HoverScheduler, ScrollRangeProvider, ChildViewProvider, InsetsListener, SearchView.OnQueryTextListener {
    /**
     * Set only by getInstance under the class lock; built with the Context constructor, so its
     * delegate is the shared GpidStore.
     */
    public static ProviderCache instance;
    /**
     * Fixed at construction; writeSamples reads it to choose between type 27 and every other type.
     */
    public final int type;
    /**
     * Not final: every method casts it to its own expected class, and a mismatch throws
     * ClassCastException.
     */
    public Object delegate;

    // Creates the backing object that belongs to the given type
    public ProviderCache(int type) {
        this.type = type;
        // Only 3, 10, 25 and 26 get special delegates. Every other value opens the named
        // preferences file in private mode (mode 0) from the application context, so new
        // ProviderCache(5) holds SharedPreferences.
        switch (type) {
            case 3:
                this.delegate = new HashMap();
                break;
            case 10:
                this.delegate = null;
                break;
            case 25:
                this.delegate = new CopyOnWriteArrayList();
                break;
            case 26:
                this.delegate = new ParsableBytes(10);
                break;
            default: {
                SharedPreferences prefs = AppContext.getApplicationContext()
                        .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                // getClass() fails fast with NullPointerException if no preferences object came
                // back.
                prefs.getClass();
                this.delegate = prefs;
                break;
            }
        }
    }

    /**
     * The flag is not used; the delegate stays null and only the type is stored.
     */
    public ProviderCache(int type, boolean flag) {
        this.type = type;
    }

    // Backed by the shared GPID store
    public ProviderCache(Context context) {
        // The store is created lazily and saved in GpidStore.instance, so later instances share
        // it. The ContextHolder.getInstance call is made only for its side effect, and its result
        // is dropped.
        this.type = 0;
        GpidStore store = GpidStore.instance;
        if (store == null) {
            store = new GpidStore(context);
            GpidStore.instance = store;
        }
        this.delegate = store;
        ContextHolder.getInstance(context);
    }

    public ProviderCache(TextView textView) {
        this.type = 9;
        this.delegate = new TextViewWrapper(textView);
    }

    public ProviderCache(ConnectionClient client) {
        this.type = 4;
        // A null client throws NullPointerException here instead of failing later inside
        // onConnectionFailed.
        Objects.requireNonNull(client);
        this.delegate = client;
    }

    public ProviderCache(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    public ProviderCache(ByteReader reader, File file) {
        this.type = 29;
        // Only the file is kept; getFile returns it.
        this.delegate = file;
    }

    // APDU response; it must hold at least the two status bytes
    public ProviderCache(byte[] data) {
        this.type = 2;
        // Fewer than two bytes cannot hold a status word, so construction fails before anything is
        // stored.
        if (data.length < 2) {
            AdLog.fail("Invalid APDU response data");
            throw null;
        }
        // The copy means later changes to the caller's array cannot change the stored response
        // that readShort reads.
        this.delegate = Arrays.copyOf(data, data.length);
    }

    /**
     * The whole check-and-create step holds the class lock, so at most one instance is ever
     * created. Calls after the first ignore their context argument.
     */
    public static final ProviderCache getInstance(Context context) {
        ProviderCache cache;
        synchronized (ProviderCache.class) {
            cache = ProviderCache.instance;
            if (cache == null) {
                cache = new ProviderCache(context);
                ProviderCache.instance = cache;
            }
        }
        return cache;
    }

    /**
     * initialize runs before the flags are read. When the feature flag is on and the stored
     * setting for FLAG_KEY is true, the work runs as a DispatchRunnable on the background executor
     * and the method returns. Otherwise an AdQueryTask built from the request's params starts with
     * the same callback.
     */
    public static void generateQueryInfo(Context context, AdRequestInfo request, QueryCallback callback) {
        AdConfig.initialize(context);
        if ((boolean) FeatureFlags.ENABLED.get()) {
            ConfigKey flagKey = AdConfig.FLAG_KEY;
            if ((boolean) Settings.holder.store.read(flagKey)) {
                ThreadPools.backgroundExecutor.execute(
                        new DispatchRunnable(context, request, callback, 13, false));
                return;
            }
        }
        new AdQueryTask(context, 0, request.params).start(callback);
    }

    @Override
    public File getFile() {
        // Valid for the File-backed constructor or any instance whose delegate is a File.
        return (File) this.delegate;
    }

    public ListTemplateResult listTemplates() throws DbxException {
        // The delegate must be the user file-properties request client; DbxException passes
        // through to the caller.
        return ((DbxUserFilePropertiesRequests) this.delegate).templatesListForUser();
    }

    @Override
    public void accept(Object client, Object completionSource) throws RemoteException {
        // Both arguments arrive untyped and are cast here, so callers must pass a TaskSource and a
        // ConnectionHolder.
        TaskSource task = (TaskSource) completionSource;
        ApiConnection connection = (ApiConnection) this.delegate;
        ConnectionHolder holder = (ConnectionHolder) client;

        // The callback pairs the connection with the task so the remote reply can complete that
        // task.
        BinderCallback callback = new BinderCallback(connection, task);
        ProviderClient proxy = (ServiceBinderProxy) holder.getBinder();

        ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
        ApiMetadata metadata = new ApiMetadata(options, false);
        metadata.e = false;

        String packageName = connection.packageName;
        Parcel data = proxy.obtainParcel();
        int version = ParcelUtils.VERSION;
        // The parcel is written in a fixed order: callback binder, package name, then metadata. It
        // is sent with transaction code 2, and the receiving side must read the fields in that
        // same order.
        data.writeStrongBinder(callback);
        data.writeString(packageName);
        ParcelUtils.writeMetadata(data, metadata);
        proxy.transact(data, 2);
    }

    /**
     * Removes any pending handler callbacks posted with this token, which is how a delayed task
     * posted by schedule gets cancelled.
     */
    @Override
    public void onMenuAction(Token token, MenuItem item) {
        ((CascadingMenuPopup) this.delegate).handler.removeCallbacksAndMessages(token);
    }

    /**
     * Despite the name, returns the decorated top minus the top margin. Example: decorated top 40
     * and margin 8 give 32.
     */
    @Override
    public int measureLeftMargin(View view) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int decoratedTop = ((RecyclerView.LayoutManager) this.delegate).getDecoratedTop(view);
        return decoratedTop - params.topMargin;
    }

    @Override
    public int getCount() {
        return ((RecyclerView.LayoutManager) this.delegate).getChildCount();
    }

    @Override
    public void onProgressUpdate(long progress) {
        // The progress is wrapped in a one-element array to match the varargs form that
        // publishProgress expects.
        BackupTask.publishProgressFrom((BackupTask) this.delegate, new Long[]{progress});
    }

    // Slides the view out in the dismiss direction and hides it
    @Override
    public boolean onSwipeDismiss(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.delegate;
        // When the behavior refuses the view, it returns false and the view is left where it is.
        if (!behavior.canSwipeDismissView(view)) return false;

        // Layout direction 1 is right-to-left. Direction 0 under RTL, or direction 1 under LTR,
        // slides left by the full width; every other case slides right. Example: width 300,
        // direction 0, LTR gives +300.
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = SwipeDismissAccess.swipeDirection(behavior);
        int offset = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)
                ? -view.getWidth() : view.getWidth();

        WeakHashMap tags = ViewAnimations.tags;
        view.offsetLeftAndRight(offset);
        view.setAlpha(0.0F);
        return true;
    }

    /**
     * Kind 30: the swipe action of the recordings list (a ContactController): a row swiped right is
     * shared, one swiped left is deleted after asking.
     */
    public void onSwipe(int[] positions, SwipeDirection[] directions) {
        // positions and directions are read at the same index, so directions must be at least as
        // long as positions. Items that are not RecordingPlayer are skipped.
        ContactController list = (ContactController) this.delegate;
        for (int i = 0; i < positions.length; i++) {
            Object item = list.itemList.getItemAtPosition(positions[i]);
            if (item instanceof RecordingPlayer) {
                RecordingPlayer[] items = {(RecordingPlayer) item};
                // Only directions after DIRECTION_NEUTRAL in the enum order take the first branch;
                // neutral and anything before it go to the dialog.
                if (directions[i].compareTo(SwipeDirection.DIRECTION_NEUTRAL) > 0) {
                    list.onItemsChosen(items);
                } else {
                    list.showItemsDialog(items, null);
                }
            }
        }
    }

    @Override
    public void writeSamples(long timeUs, ParsableBytes buffer) {
        // Type 27 reads samples from a SampleSource delegate. Every other type casts the delegate
        // to a SampleHolder and its samples to SampleFrame[].
        switch (this.type) {
            case 27:
                SampleSource source = (SampleSource) this.delegate;
                BinarySearch.write(timeUs, buffer, source.samples);
                break;
            default:
                SampleHolder holder = (SampleHolder) this.delegate;
                BinarySearch.write(timeUs, buffer, (SampleFrame[]) holder.samples);
                break;
        }
    }

    // Posts a delayed task for the entry that follows the given token
    @Override
    public void schedule(Token token, Listener listener) {
        CascadingMenuPopup dispatcher = (CascadingMenuPopup) this.delegate;
        Handler handler = dispatcher.handler;
        // A null token removes every pending callback, so at most one delayed task is waiting
        // after this call. It clears them even when the token is not found.
        handler.removeCallbacksAndMessages(null);

        ArrayList entries = dispatcher.entries;
        int index = -1;
        for (int i = 0; i < entries.size(); i++) {
            // Entries are matched by identity (==), not by equals.
            if (token == ((EventEntry) entries.get(i)).key) {
                index = i;
                break;
            }
        }

        if (index == -1) return;

        // When the token is on the last entry, the task receives null as its next entry.
        EventEntry next = (index + 1 < entries.size()) ? (EventEntry) entries.get(index + 1) : null;
        ScheduledTask task = new ScheduledTask(this, next, listener, token, 0);
        // The token is posted as the message object so onMenuAction can cancel it; it runs 200 ms
        // later on the uptime clock, which does not count deep sleep.
        handler.postAtTime(task, token, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public int getScrollRange() {
        RecyclerView.LayoutManager wrapper = (RecyclerView.LayoutManager) this.delegate;
        // Height minus end padding. Example: 800 high with 16 padding gives 600... no, 784.
        return wrapper.getHeight() - wrapper.getPaddingEnd();
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.delegate).getChildAt(index);
    }

    /**
     * Despite the name, returns the decorated bottom plus the bottom margin. Example: 120 plus 8
     * gives 128; with the 32 from measureLeftMargin, the full height is 96.
     */
    @Override
    public int measureRightMargin(View view) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int decoratedBottom = ((RecyclerView.LayoutManager) this.delegate).getDecoratedBottom(view);
        return params.bottomMargin + decoratedBottom;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        boolean isResolution = result.c();
        ConnectionClient client = (ConnectionClient) this.delegate;
        // When c() reports true, the client reconnects with its own id. Otherwise the result goes
        // to failureListener, and it is dropped if no listener is set.
        if (isResolution) {
            client.connect(null, client.getClientId());
        } else {
            ConnectionFailureListener listener = client.failureListener;
            if (listener != null) {
                listener.onFailure(result);
            }
        }
    }

    // Stores the new insets on the layout and updates whether it draws
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat impl = insets;
        CoordinatorLayout layout = (CoordinatorLayout) this.delegate;
        // Equal insets return early, so repeated dispatches of the same insets cause no relayout.
        if (!Objects.equals(layout.getLastWindowInsets(), insets)) {
            // Keeps the insets and the status-bar background flag on the layout.
            CoordinatorAccess.setWindowInsets(layout, insets);
            int top = insets.getSystemWindowInsetTop();
            boolean hasInsets = top > 0;
            // Drawing stays on only when there is a top inset or a background. Example: top inset
            // 0 and no background set willNotDraw to true.
            layout.setWillNotDraw(!hasInsets && layout.getBackground() == null);
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    WeakHashMap tags = ViewAnimations.tags;
                    if (child.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        // The insets are returned unchanged, so this listener never consumes them.
        return insets;
    }

    public CameraPosition getCameraPosition() {
        CameraPositionHolder holder = (CameraPositionHolder) this.delegate;
        try {
            ProviderClient client = holder.binder;
            Parcel data = client.newParcel();
            // An empty request goes out with transaction code 1. The reply is recycled once the
            // position has been read from it.
            Parcel reply = client.transactForReply(data, 1);
            CameraPosition position = (CameraPosition) ParcelWriter.readParcelable(reply, CameraPosition.CREATOR);
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            // A remote failure is logged and turned into a null result, so callers must handle
            // null.
            ErrorLogger.log(e);
            return null;
        }
    }

    // Status word from the last two bytes of the APDU response
    public short readShort() {
        byte[] data = (byte[]) this.delegate;
        // Masking with 0xFF stops sign extension. Example: trailing bytes 0x12 0x34 give 0x1234
        // (4660); the short cast makes 0xFF 0xFF come out as -1.
        int high = (data[data.length - 2] & 0xFF) << 8;
        int low = data[data.length - 1] & 0xFF;
        return (short) (high | low);
    }

    public synchronized Set getKeySet() {
        // HashMap.keySet returns a live view backed by the map. The lock covers only this call,
        // not a caller's later iteration.
        Set keys = ((HashMap) this.delegate).keySet();
        keys.getClass();
        return keys;
    }

    // Stores the credential and runs the queued listeners
    public void setListener(SessionCredential credential) {
        MapController controller = (MapController) this.delegate;
        // The credential is stored before the queue drains. Each queued listener is released in
        // list order, and then the queue is emptied so none is released twice.
        controller.credential = credential;
        Iterator it = ((LinkedList) controller.listeners).iterator();
        while (it.hasNext()) {
            ((MapListener) it.next()).release();
        }
        ((LinkedList) controller.listeners).clear();
    }

    public PropertiesSearchResult searchProperties(List propertyFields) throws DbxException {
        return ((DbxUserFilePropertiesRequests) this.delegate).propertiesSearch(propertyFields);
    }

    public AddTemplateResult addTemplate(ArrayList properties) throws DbxException {
        // The template name and description are fixed; only the property list varies.
        return ((DbxUserFilePropertiesRequests) this.delegate).templatesAddForUser(
                "SampleAppPropsTemplate",
                "Sample App properties template",
                properties);
    }

    public GetTemplateResult getTemplate(String templateId) throws DbxException {
        return ((DbxUserFilePropertiesRequests) this.delegate).templatesGetForUser(templateId);
    }

    public ProviderEntry getProvider(ProviderKey key) {
        synchronized (this) {
            // getClass() makes a null key throw NullPointerException; a key that is absent returns
            // null.
            key.getClass();
            return (ProviderEntry) ((HashMap) this.delegate).get(key);
        }
    }

    public ProviderEntry getOrCreateProvider(ProviderKey key) {
        synchronized (this) {
            // This is called from flushEntries while that method already holds the same lock,
            // which is allowed because Java monitors are re-entrant.
            ProviderEntry entry = (ProviderEntry) ((HashMap) this.delegate).get(key);
            if (entry == null) {
                Context context = AppContext.getApplicationContext();
                ProviderDescriptor descriptor = ProviderLookup.find(context);
                // A missing entry is created only when a descriptor is found. If none is found,
                // null is returned and nothing is stored, so the next call tries again.
                if (descriptor != null) {
                    entry = new ProviderEntry(descriptor, FullScreenCallback.create(context));
                }
            }
            // An entry that already existed is written back under the same key, which leaves the
            // map unchanged.
            if (entry != null) {
                ((HashMap) this.delegate).put(key, entry);
            }
            return entry;
        }
    }

    /**
     * Sums count() across all entries; an empty map gives 0.
     */
    public synchronized int countProviderItems() {
        int total = 0;
        Collection<ProviderEntry> entries = (Collection<ProviderEntry>) ((HashMap) this.delegate).values();
        for (ProviderEntry entry : entries) {
            total += entry.count();
        }
        return total;
    }

    public synchronized void flushEntries(EntryCollection collection) {
        Set entries = null;
        // Objects already marked as crashing are skipped. A throw while reading their entries is
        // reported to CrashShield, and the method returns without flushing.
        if (!CrashShield.crashingObjects.contains(collection)) {
            try {
                Set tmp = collection.entries.entrySet();
                tmp.getClass();
                entries = tmp;
            } catch (Throwable t) {
                CrashShield.handleThrowable(collection, t);
            }
        }
        if (entries == null) {
            return;
        }
        // Each value must be a List of ProviderTemplate. Keys for which no provider can be created
        // are dropped with their templates.
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            ProviderEntry providerEntry = getOrCreateProvider((ProviderKey) entry.getKey());
            if (providerEntry != null) {
                List templates = (List) entry.getValue();
                for (Object template : templates) {
                    providerEntry.add((ProviderTemplate) template);
                }
            }
        }
    }

    // Peeks ID3 tags at the start of the input and decodes the first one found
    public Metadata readId3Metadata(ExtractorInput input, MetadataOutput output, int maxPeekSize) throws IOException {
        // The buffer must hold at least 20 bytes: the window reaches index 19, and a wrap copies
        // from offset 10.
        ParsableBytes tagBuffer = (ParsableBytes) this.delegate;
        int tagSize = 0;
        Metadata metadata = null;

        // The outer loop restarts the scan after each tag. tagSize adds up the bytes of every tag
        // seen, and the input skips past all of them at the end.
        while (true) {
            int mod = 0;
            while (true) {
                // The window is data[index, index+10). The first pass reads 10 bytes; each later
                // pass reads one new byte at index+9. Example: mod 1 reads data[10] into window
                // [1,11); at mod 10 the wrap copy puts data[10..18] into data[0..8], and the new
                // byte lands at data[9].
                int index = mod % 10;
                if (index == 0 && mod != 0) {
                    // Keep the last nine bytes when the peek window wraps around
                    byte[] data = tagBuffer.data;
                    System.arraycopy(data, 10, data, 0, 9);
                }

                int peekLen = (mod == 0) ? 10 : 1;
                int end = index + 10;
                try {
                    byte[] data = tagBuffer.data;
                    input.readFully(data, end - peekLen, peekLen);
                } catch (EOFException e) {
                    input.resetPeekPosition();
                    input.skip(tagSize);
                    return metadata;
                }

                tagBuffer.setPosition(index);
                tagBuffer.setLimit(end);

                int bytesLeft = tagBuffer.bytesLeft();
                // Fewer than 3 bytes cannot hold the magic. The message is sized as the two
                // numbers' digits plus 17 fixed characters, and returning null discards any
                // metadata already decoded.
                if (bytesLeft < 3) {
                    int position = tagBuffer.position;
                    int limit = tagBuffer.limit;
                    int positionLength = String.valueOf(position).length();
                    int limitLength = String.valueOf(limit).length();
                    Debug.log(StringBuilders.build(new StringBuilder(positionLength + 17 + limitLength),
                            "position=", position, ", limit=", limit));
                    return null;
                }

                int magic = tagBuffer.readUnsignedInt24();
                // Rewinding to the tag start means skipBytes(6) passes over the magic, version,
                // revision and flag bytes to reach the size field.
                tagBuffer.position -= 3;

                if (magic == 4801587) { // "ID3"
                    tagBuffer.skipBytes(6);
                    int size = tagBuffer.readSynchSafeInt();
                    // The 10 header bytes come on top of the synch-safe body size. Example: a size
                    // of 1000 adds 1010 to tagSize.
                    int totalSize = size + 10;

                    // A tag is decoded only while metadata is still null. A tag that fails to
                    // decode lets the next one be tried; once one decodes, later tags are only
                    // skipped.
                    if (metadata == null) {
                        byte[] msg = new byte[totalSize];
                        // The 10 header bytes already in the window are copied into the message,
                        // and only the body is read from the input.
                        System.arraycopy(tagBuffer.data, index, msg, 0, 10);
                        input.readFully(msg, 10, size);

                        Metadata decoded = null;
                        ArrayList frames = new ArrayList();
                        ParsableBytes id3Data = new ParsableBytes(totalSize, msg);
                        Id3Header header = null;

                        if (id3Data.bytesLeft() < 10) {
                            Checks.warn("Id3Decoder", "Data too short to be an ID3 tag");
                        } else {
                            int tagMagic = id3Data.readUnsignedInt24();
                            if (tagMagic == 4801587) {
                                int versionMajor = id3Data.readUnsignedByte();
                                id3Data.skipBytes(1);
                                int flags = id3Data.readUnsignedByte();
                                int tagBodySize = id3Data.readSynchSafeInt();

                                if (versionMajor == 2) {
                                    // In version 2, flag 0x40 marks compression, which this code
                                    // cannot handle, so the tag is dropped. Flag 0x80 marks
                                    // unsynchronisation.
                                    if ((flags & 0x40) != 0) {
                                        Checks.warn("Id3Decoder", "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                        header = null;
                                    } else {
                                        header = new Id3Header(2, (flags & 0x80) != 0, tagBodySize);
                                    }
                                } else if (versionMajor == 3) {
                                    if ((flags & 0x40) != 0) {
                                        // The version 3 extended header size does not count its
                                        // own 4-byte size field, so 4 more bytes are taken off.
                                        // Example: body 500 with ext 6 leaves 490.
                                        int extHeaderSize = id3Data.readInt();
                                        id3Data.skipBytes(extHeaderSize);
                                        tagBodySize -= (extHeaderSize + 4);
                                    }
                                    header = new Id3Header(3, (flags & 0x80) != 0, tagBodySize);
                                } else if (versionMajor == 4) {
                                    if ((flags & 0x40) != 0) {
                                        // The version 4 extended size includes its own 4 bytes,
                                        // which have already been read. Footer flag 0x10 removes
                                        // another 10 bytes. A version 4 header is always treated
                                        // as not unsynchronised.
                                        int extHeaderSize = id3Data.readSynchSafeInt();
                                        id3Data.skipBytes(extHeaderSize - 4);
                                        tagBodySize -= extHeaderSize;
                                    }
                                    if ((flags & 0x10) != 0) {
                                        tagBodySize -= 10;
                                    }
                                    header = new Id3Header(4, false, tagBodySize);
                                } else {
                                    int len = String.valueOf(versionMajor).length();
                                    WarningLog.logBuilt(new StringBuilder(len + 46),
                                            "Skipped ID3 tag with unsupported majorVersion=", versionMajor, "Id3Decoder");
                                    header = null;
                                }
                            } else {
                                Checks.warn("Id3Decoder", "Unexpected first three bytes of ID3 tag header: 0x" + String.format("%06X", tagMagic));
                                header = null;
                            }
                        }

                        decode:
                        if (header != null) {
                            int version = header.majorVersion;
                            int startPos = id3Data.position;
                            // Frame headers are 6 bytes in version 2 and 10 bytes otherwise.
                            int frameHeaderSize = version == 2 ? 6 : 10;
                            int frameDataSize = header.frameSize;
                            if (header.unsynchronised) {
                                frameDataSize = Id3Frames.desynchronizedSize(frameDataSize, id3Data);
                            }
                            // When the tag is unsynchronised, desynchronizedSize recomputes the
                            // length before it is used to cap the frame data.
                            id3Data.setLimit(startPos + frameDataSize);

                            boolean updated = true;
                            // Frames are validated first without the alternate flag. Only version
                            // 4 gets a second try with it, and updated stays true only when that
                            // retry is the one that passes. If both fail, a warning is logged and
                            // decoded stays null.
                            if (!Id3Frames.validate(id3Data, version, frameHeaderSize, false)) {
                                if (version != 4 || !Id3Frames.validate(id3Data, 4, frameHeaderSize, true)) {
                                    int len4 = String.valueOf(version).length();
                                    WarningLog.logBuilt(new StringBuilder(len4 + 45),
                                            "Failed to validate ID3 tag with majorVersion=", version, "Id3Decoder");
                                    break decode;
                                }
                            } else {
                                updated = false;
                            }

                            // Frames are read while a whole frame header still fits; readFrame can
                            // return null, and those frames are left out.
                            while (id3Data.bytesLeft() >= frameHeaderSize) {
                                Id3Frame frame = Id3Frames.readFrame(version, id3Data, updated, output);
                                if (frame != null) {
                                    frames.add(frame);
                                }
                            }
                            decoded = new Metadata(frames);
                        }

                        metadata = decoded;
                    } else {
                        input.skip(size);
                    }

                    tagSize += totalSize;
                    break;
                }

                // A byte that is not an MPEG frame sync moves the window on by one, up to
                // maxPeekSize steps. A sync byte, or running out of steps, ends the scan.
                int firstByte = MpegFrameSync.syncByte(tagBuffer.peekUnsignedByte());
                if (firstByte == -1) {
                    if (mod == 0) tagBuffer.seek(20);
                    if (++mod <= maxPeekSize) continue;
                }

                input.resetPeekPosition();
                // Resets the peek position and skips the counted tag bytes, so the input is left
                // positioned after the ID3 tags.
                input.skip(tagSize);
                return metadata;
            }
        }
    }

    public void clearScopedGpid() {
        // Holds the class lock, the same one getInstance uses, so the id and its creation time are
        // removed together with respect to code holding that lock.
        synchronized (ProviderCache.class) {
            GpidStore storage = (GpidStore) this.delegate;
            storage.remove("vendor_scoped_gpid_v2_id");
            storage.remove("vendor_scoped_gpid_v2_creation_time");
        }
    }

    public Object fromJson(JsonElement jsonSource, Class type) {
        Gson gson = TreeTypeAccess.gson((TreeTypeAdapter) this.delegate);
        gson.getClass();
        TypeToken typeToken = TypeToken.get((Type) type);
        // A null source returns null without parsing. JsonTreeReader reads the element tree
        // directly, with no round trip through text.
        if (jsonSource == null) return null;
        return gson.fromJson(new JsonTreeReader(jsonSource), typeToken);
    }

    /** Kind 16: the search field of RecordsFragment; submitting filters like typing does. */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    /** Kind 16: filters the recordings by the text, unless the fragment set the text itself. */
    @Override
    public boolean onQueryTextChange(String text) {
        RecordsFragment fragment = (RecordsFragment) this.delegate;
        // While the fragment is setting the text itself, the change is reported as handled but
        // does not filter.
        if (fragment.suppressQueryCallback) {
            return true;
        }
        // Both null and empty text store null as the filter; reload then applies the new value.
        fragment.model.filterText = text == null || text.isEmpty() ? null : text;
        fragment.model.reload();
        return true;
    }
}
