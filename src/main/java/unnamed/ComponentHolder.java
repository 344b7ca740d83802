/*
 * Packs many unrelated roles into one class: the int type picks which constructor ran, and each
 * method casts the untyped primary and secondary slots to the types its role expects. A holder
 * must therefore only receive the calls that match how it was built; other calls fail with
 * ClassCastException. Roles include a Gservices reader with a content observer, a lock-file owner,
 * a dialog message builder, a child-bounds finder, a backup task queue, a JWS token parser and
 * several forwarding callbacks. The static instance is a lazily created singleton guarded by the
 * class lock; releaseInstance tears it down.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.androidmapsextensions.MapView;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.service.recorders.AndroidAudioRecord;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialOverlay;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.v2.files.DbxUserListFolderBuilder;
import com.dropbox.core.v2.files.ListFolderResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.webtoken.JsonWebSignature;
import com.google.api.client.util.Base64;
import com.google.api.client.util.Preconditions;
import com.google.api.client.json.webtoken.JsonWebToken;
import com.google.firebase.encoders.EncodingException;
import com.google.gson.stream.JsonReader;
import com.microsoft.graph.models.extensions.DriveItem;
import com.puliyal.SquareCircle.R;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public class ComponentHolder implements AppSetIdSource, OnCompleteListener, InstallReferrerStateListener, ItemVisitor, ValueChangeCallback, Preference.OnPreferenceClickListener, RecordingsCallback, ValueProvider, AudioSourceReader {

    /**
     * Set by getInstance under the class lock and cleared by releaseInstance.
     */
    public static ComponentHolder instance;
    /**
     * Every type-2 holder gets this same pool as its secondary.
     */
    public static final SharedPool pool = new SharedPool(11);

    // Selects which role this holder plays; decides how primary and secondary are used.
    public final int type;
    /**
     * Its runtime type depends on type and on which constructor ran; methods cast it without
     * checks.
     */
    public Object primary;
    public Object secondary;
    // Type 18: one entry of a ToStringHelper's list.
    public ComponentHolder next;
    public Object value;

    /**
     * Type 9 keeps only the context. Type 1 pairs a client with the shared AppSetIdStore. Every
     * other type registers a Gservices content observer, which releaseInstance later unregisters.
     */
    public ComponentHolder(Context context, int type){
        this.type = type;
        switch (this.type){
            case 9:
                this.primary = context;
                this.secondary = null;
                break;
            case 1: {
                // The AppSetIdStore below is shared process-wide, whereas this client belongs to
                // this holder.
                this.primary = new PlayServicesClient(context, com.google.android.gms.common.b.b);
                AppSetIdStore service;
                // The shared AppSetIdStore is created once under its class lock and holds the
                // application context, so the passed context is not retained by it.
                synchronized (AppSetIdStore.class) {
                    service = AppSetIdStore.instance;
                    if (service == null) {
                        service = new AppSetIdStore(context.getApplicationContext());
                        AppSetIdStore.instance = service;
                    }
                }
                this.secondary = service;
                break;
            }
            default:
                this.primary = context;
                // The observer is registered for the content URI and its descendants. Only the
                // singleton copy is unregistered, in releaseInstance.
                this.secondary = new GservicesObserver(null, 1);
                ((Context) this.primary).getContentResolver().registerContentObserver(GservicesContract.contentUri, true, (GservicesObserver) this.secondary);
        }
    }
    public ComponentHolder(ClientSettings clientSettings) {
        this.type = 2;
        this.primary = clientSettings;
        this.secondary = pool;
    }
    /**
     * Type 10 takes a lock file path, so "data/app" becomes "data/app.lck". secondary stays null
     * until lockFile stores the open channel there.
     */
    public ComponentHolder(String lockFilename){
        this.type = 10;
        this.primary = lockFilename.concat(".lck");
    }
    public ComponentHolder(HelperState helper, Context context, Preferences preferences){
        this.type = 12;
        // An adb problem is counted only when a status exists, adb is required and it is not
        // granted.
        boolean adbIssue = helper.status != null && helper.status.adbRequired && !helper.status.adbGranted;
        if(helper.isSatisfied(context, preferences) && !adbIssue) {
            this.primary = context.getText(R.string.text_message_helper_is_ok);
            this.secondary = new DialogButton(R.string.btn_ok, null, 5);
        } else
        if (helper.helperInfo == null) {
            TutorialConfig.ensureLoaded(context);
            String fmt = TutorialConfig.getString("common_helperInstructionsUrlFmt");
            String lang = Locale.getDefault().getLanguage();
            // The device language code is substituted into the configured format with
            // String.format, and the same URL feeds both the message link and the More button.
            String url = String.format(fmt, lang);
            this.primary = Html.fromHtml(context.getString(R.string.text_message_helper_not_installed_instruction_fmt, url));
            this.secondary = new DialogButton(R.string.btn_more, new OpenUrlAction(context, url, 1), 5);
        } else if (helper.status == null) {
            this.primary = context.getString(R.string.text_message_helper_installed_no_response_instruction);
            this.secondary = new DialogButton(R.string.btn_fix, new HelperFixAction(context, 1), 5);
        } else {
            // Each failed check adds a newline and its text, so two failures give
            // "header\nfirst\nsecond". If no check fails, only the header remains.
            StringBuilder builder = new StringBuilder(context.getString(R.string.text_message_helper_has_issues));
            if(!helper.status.accessibilityEnabled){
                builder.append("\n");
                builder.append(context.getString(R.string.text_helper_issue_accessibility));
            }
            if(!helper.status.permissionsGranted){
                builder.append("\n");
                builder.append(context.getString(R.string.text_helper_issue_permissions));
            }
            if(!helper.status.batteryOptimizationIgnored){
                builder.append("\n");
                builder.append(context.getString(R.string.text_helper_issue_battery));
            }
            if(adbIssue){
                builder.append("\n");
                builder.append(context.getString(R.string.text_helper_issue_adb));
            }
            this.primary = builder.toString();
            this.secondary = new DialogButton(R.string.btn_fix, new HelperFixAction(context, 2), 5);
        }
    }
    /**
     * Only the map is kept; secondary stays null.
     */
    public ComponentHolder(MapView map) {
        this.type = 15;
        this.primary = map;
    }

    /**
     * Lets callers supply any role's slots directly. The methods later cast them, so the types
     * must match what the type's methods expect.
     */
    public ComponentHolder(Object first, int type, Object second) {
        this.type = type;
        this.primary = first;
        this.secondary = second;
    }
    /**
     * secondary holds the class that parseToken uses to bind the payload. factory.getClass() makes
     * a null factory fail here with NullPointerException.
     */
    public ComponentHolder(JsonFactory factory) {
        this.type = 14;
        this.secondary = JsonWebToken.Payload.class;
        factory.getClass();
        this.primary = factory;
    }

    public ComponentHolder(ExecutorService executor) {
        this.type = 25;
        this.secondary = new ExecutorState(0);
        this.primary = executor;
    }

    /**
     * The single BoundsCheckState is overwritten by every findChild and checkView call.
     */
    public ComponentHolder(BoundsCallback callback) {
        this.type = 29;
        this.primary = callback;
        BoundsCheckState vh = new BoundsCheckState();
        vh.flags = 0;
        this.secondary = vh;
    }

    /**
     * Type 3 gets two Rects, and type 28 a concurrent map with a reference queue; any other type
     * leaves both slots null.
     */
    public ComponentHolder(int type) {
        this.type = type;
        switch (this.type){
            case 3:
                this.primary = new Rect();
                this.secondary = new Rect();
                break;
            case 28:
                this.primary = new ConcurrentHashMap();
                this.secondary = new ReferenceQueue();
                break;
            default:
                this.primary = null;
                this.secondary = null;
        }
    }

    /**
     * Only type is set; primary and secondary stay null.
     */
    public ComponentHolder(int type, boolean flag) {
        this.type = type;
    }

    public static ComponentHolder getInstance(Context context) {
        synchronized (ComponentHolder.class) {
            if (instance == null) {
                // With the permission, the context constructor's default branch registers the
                // Gservices observer. Without it, both slots stay null, so getGservicesValue
                // returns null.
                if (PermissionUtil.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                    instance = new ComponentHolder(context, 0);
                } else {
                    instance = new ComponentHolder(0);
                }
            }
            return instance;
        }
    }

    public static synchronized void releaseInstance() {
        // Both slots are non-null only for the observer-registering variant, so the
        // permission-less singleton just gets cleared. A later getInstance builds a fresh one.
        if (instance != null && instance.primary != null && instance.secondary != null) {
            ((Context) instance.primary).getContentResolver().unregisterContentObserver((GservicesObserver) instance.secondary);
        }
        instance = null;
    }

    /**
     * The recorder is attached to the engine before the state notification, so listeners see the
     * new source.
     */
    @Override
    public void startRecording() {
        ((RecordingEngine) secondary).setSource((AndroidAudioRecord) primary);
        ((RecordingEngine) secondary).notifyState(0, 0);
    }

    @Override
    public void notifyUpdated(RecordingPlayer[] recordings) {
        if (primary != null){
            ((RecordingsCallback) primary).notifyUpdated(recordings);
        }
    }

    /**
     * Keeps each current recording not found in items, so [a, b, c] minus [b] leaves [a, c]. It
     * then reloads the manager before forwarding to primary.
     */
    @Override
    public void removeItems(RecordingPlayer[] items) {
        ArrayList<RecordingPlayer> newRecords = new ArrayList<>();
        for (RecordingPlayer player : ((RecordingManager)secondary).recordings) {
            if(IndexHelper.indexOf(items, player) == -1) {
                newRecords.add(player);
            }
        }
        ((RecordingManager)secondary).recordings = newRecords.toArray(new RecordingPlayer[newRecords.size()]);
        ((RecordingManager)secondary).reload();
        if (primary != null){
            ((RecordingsCallback) primary).removeItems(items);
        }
    }

    @Override
    public void addItem(DriveItem item){
        // Items named "properties", in any letter case, go to the primary list; all others go to
        // secondary.
        if ("properties".equalsIgnoreCase(item.name)){
            ((LinkedList<DriveItem>) this.primary).add(item);
        } else {
            ((LinkedList<DriveItem>) this.secondary).add(item);
        }
    }

    @Override
    public void setItem(DriveFileEntry target, DriveItem item){
        target.item = item;
    }

    @Override
    public void onCancel() {
        if (primary != null){
            ((RecordingsCallback) primary).onCancel();
        }
    }

    /**
     * Takes the oldest pending chunk under the list's own lock and returns null when none is
     * waiting.
     */
    @Override
    public AudioChunk pollItem() {
        AudioChunk ret = null;
        synchronized (((RecordingEngine) secondary).pendingChunks){
            if(!((RecordingEngine) secondary).pendingChunks.isEmpty()){
                ret = ((RecordingEngine) secondary).pendingChunks.remove(0);
            }
        }
        return ret;
    }
    @Override
    public void returnItem(AudioChunk chunk) {
        ((RecordingEngine) secondary).releaseChunk(chunk);
    }

    /**
     * The continuation runs on the main-thread executor and is handled by a type-26
     * PageLoadListener that holds this holder.
     */
    @Override
    public Task getTask() {
        return ((PlayServicesClient) primary).fetch().continueWith(MainExecutors.mainThread, new PageLoadListener(this, 26));
    }

    @Override
    public void onComplete(Task task) {
        // On success the account is stored, its e value is persisted under
        // "googleDriveCurrentAccount", and the Drive service is set up with the activity in
        // primary. On failure the system signs out.
        if (task.isSuccessful()) {
            ((GoogleDriveBackupSystem) secondary).currentAccount = (GoogleSignInAccount) task.getResult();
            ((GoogleDriveBackupSystem) secondary).settings.write("googleDriveCurrentAccount", ((GoogleDriveBackupSystem) secondary).currentAccount.e);
            ((GoogleDriveBackupSystem) secondary).initDriveService((Activity) primary);
        } else {
            ((GoogleDriveBackupSystem) secondary).signOut();
        }
        // The listener is notified once and then cleared, whether or not sign-in succeeded.
        if (((GoogleDriveBackupSystem) secondary).listener != null) {
            task.isSuccessful();
            ((GoogleDriveBackupSystem) secondary).listener.updateBackupState();
            ((GoogleDriveBackupSystem) secondary).listener = null;
        }
    }

    /**
     * Running tasks are flagged cancelled and kept; all others are removed. i advances only when a
     * task is kept, because remove shifts the next task into index i. [running, finished, running]
     * leaves two cancelled running tasks.
     */
    public void removeFinished(){
        int i = 0;
        while (i < ((LinkedList<BackupTask>) this.primary).size()) {
            BackupTask task = ((LinkedList<BackupTask>) this.primary).get(i);
            if (task.getStatus() == AsyncTask.Status.RUNNING) {
                task.cancelled = true;
                i++;
            } else {
                ((LinkedList<BackupTask>) this.primary).remove(i);
            }
        }
    }

    @Override
    public Object get() {
        // Type 16 builds a sign-in session from a context reference and a helper provider; any
        // other type combines the values of two providers.
        switch (this.type){
            case 16:
                return new SignInSession(((ContextRef) primary).context, (GoogleSignInHelper) ((HelperProvider) secondary).get());
            default:
                return new ComposedService((ServiceDependency) ((ValueProvider) primary).get(), (ServiceConfig) ((ValueProvider) secondary).get());
        }
    }
    /**
     * Reports stopped when there is no recorder or it is not recording.
     */
    @Override
    public boolean isStopped() {
        return primary == null || !((AndroidAudioRecord) primary).isRecording();
    }

    public void encode(Object obj, ByteArrayOutputStream out) throws IOException {
        HashMap encoders = (HashMap) primary;
        EncoderContext context = new EncoderContext(out, encoders, (HashMap) secondary);
        // The encoder is looked up by the object's exact runtime class, so a subclass with no
        // entry of its own throws EncodingException.
        ValueEncoder encoder = (TypeEncoder) encoders.get(obj.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder for " + obj.getClass());
        }
        encoder.encode(obj, context);
    }

    /**
     * Expands every child of the group, then tells the adapter to rebuild. Returning true marks
     * the click as handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        ((PreferenceGroup) primary).setInitialExpandedChildrenCount(Integer.MAX_VALUE);
        PreferenceGroupAdapter instance = (PreferenceGroupAdapter)secondary;
        instance.onPreferenceHierarchyChange(preference);
        return true;
    }

    public View findChild(int from, int to, int direction, int masks) {
        View preferred = null;
        BoundsCallback helper = (BoundsCallback)primary;
        BoundsCheckState settings = (BoundsCheckState)secondary;

        int boundsFrom = helper.getParentStart();
        int boundsTo = helper.getParentEnd();

        // Walks from `from` toward `to`, excluding `to`: from 0 to 3 visits 0, 1, 2, and from 3 to
        // 0 visits 3, 2, 1.
        int step = to > from ? 1 : -1;
        for (int pos = from; pos != to; pos += step) {
            final View child = helper.getChildAt(pos);
            
            int cf = helper.getChildStart(child);
            int ct = helper.getChildEnd(child);

            settings.parentStart = boundsFrom;
            settings.parentEnd = boundsTo;
            settings.childStart = cf;
            settings.childEnd = ct;

            // A child matching direction is returned at once. A child matching only masks is
            // remembered, and a later match replaces it, so the last one scanned wins.
            if (direction != 0) {
                settings.flags = direction;
                if (settings.matchesFlags()) {
                    return child;
                }
            }
            if (masks != 0) {
                settings.flags = masks;
                if (settings.matchesFlags()) {
                    preferred = child;
                }
            }
        }
        // null when no child matched either set of flags.
        return preferred;
    }

    public boolean checkView(View view) {
        BoundsCallback helper = (BoundsCallback)primary;
        BoundsCheckState settings = (BoundsCheckState)secondary;

        int boundsFrom = helper.getParentStart();
        int boundsTo = helper.getParentEnd();

        int cf = helper.getChildStart(view);
        int ct = helper.getChildEnd(view);

        settings.parentStart = boundsFrom;
        settings.parentEnd = boundsTo;
        settings.childStart = cf;
        settings.childEnd = ct;

        // checkView tests one fixed flag combination against the same parent and child bounds that
        // findChild loads.
        settings.flags = 24579;

        return settings.matchesFlags();
    }

    public void lockFile() throws IOException {
        final String filename = (String)this.primary;
        // Once a channel is held, later calls do nothing, so the file is locked at most once per
        // holder.
        if (null == secondary) {
            try {
                File file = new File(filename);
                File parent = file.getParentFile();
                if (null != parent) {
                    parent.mkdirs();
                }
                FileOutputStream stream = new FileOutputStream(file);
                // FileChannel.lock blocks until an exclusive lock on the whole file is acquired.
                // The open channel stays in secondary so the lock lasts while it is open.
                secondary = stream.getChannel();
                if (null != secondary) {
                    ((FileChannel) secondary).lock();
                }
            } catch (Throwable e) {
                // Any failure closes the channel and resets secondary to null, then reports
                // through DebugLogger without rethrowing. Callers can only tell it failed by
                // secondary being null, though an IOException from close still propagates.
                if (null != secondary) {
                    ((FileChannel) secondary).close();
                }
                secondary = null;
                DebugLogger.report("Unable to lock file: '" + filename + "'.", e);
            }
        }
    }

    /**
     * An existing owner is kept. The task is appended, then processQueue starts the head if it has
     * not started yet.
     */
    public void enqueueTask(BackupTask task) {
        if (null == task.owner) {
            task.owner = this;
        }
        ((LinkedList) primary).add(task);
        processQueue();
    }

    public ListFolderResult listFolder() throws DbxException {
        return ((DbxUserListFolderBuilder) secondary).start();
    }

    /**
     * Finished tasks are dropped from the head. A pending head is started on its own executor, and
     * the loop stops at the first unfinished task, so this method starts at most one task per call
     * and only from the head. [finished, pending, pending] drops the first and starts the second.
     */
    public void processQueue() {
        LinkedList<BackupTask> asyncTasks = ((LinkedList<BackupTask>)this.primary);
        while (!asyncTasks.isEmpty()) {
            BackupTask task = asyncTasks.get(0);
            final AsyncTask.Status status = task.getStatus();
            if (status == AsyncTask.Status.FINISHED) {
                asyncTasks.remove(0);
            } else {
                if (status == AsyncTask.Status.PENDING) {
                    task.executeOnExecutor(task.executor, new Void[0]);
                }
                break;
            }
        }
    }

    @Override
    public boolean handleResult(Object newValue) {
        switch (this.type){
            // Type 17 handles a Boolean switch change. Turning it off is always accepted. Turning
            // it on is accepted only when overlay drawing is already allowed; otherwise a dialog
            // or the tutorial screen is shown and the change is rejected.
            case 17: {
                Fragment fragment = (RecordingPreferencesFragment) secondary;
                Activity activity = (Activity) primary;
                if (newValue instanceof Boolean) {
                    if (!(Boolean) newValue) {
                        return true;
                    }
                    if (!Preconditions2.hasOverlaySettings(activity)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                        builder.setMessage(R.string.text_message_no_overlay);
                        builder.setPositiveButton(R.string.btn_ok_got_it, null);
                        builder.show();
                    } else {
                        if (Preconditions2.canDrawOverlays(activity)) {
                            return true;
                        }
                        int state = TutorialOverlay.state;
                        Intent intent = new Intent(fragment.getActivity(), TutorialOverlay.class);
                        intent.putExtra("isForResult", true);
                        // Request code 2 identifies this overlay request when the fragment
                        // receives the result.
                        fragment.startActivityForResult(intent, 2);
                    }
                }
                // Non-Boolean values and every path that shows UI reject the change.
                return false;
            }
            // Any other type posts primary's runnable to the fragment's handler and accepts the
            // value.
            default:
                ((RecordingPreferencesFragment) secondary).handler.post((PreferenceSyncRunnable) primary);
                return true;
        }
    }

    public ComponentHolder(Object second, Object first, int type, boolean flag) {
        this.type = type;
        this.primary = first;
        this.secondary = second;
    }

    public void onEventReceived(int id, Bundle bundle) {
        Locale locale = Locale.US;
        String format = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        // Level 2 is Log.VERBOSE, so the message is built but only written when verbose logging is
        // enabled.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        // Events without a "name" are ignored. Missing params become an empty bundle, so routing
        // still works.
        String string = bundle.getString("name");
        if (string != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            // The "_o" origin value "clx" routes to primary; anything else, including a missing
            // value, goes to secondary. A null sink drops the event.
            AnalyticsEventSink sink = "clx".equals(params.getString("_o")) ? (AnalyticsEventSink) primary : (DefaultEventSink) secondary;
            if (sink != null) {
                sink.onEvent(params, string);
            }
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) this.primary;
        // Any non-zero setup response returns without reading the referrer or calling back.
        if (responseCode != 0) {
            return;
        }
        String referrer;
        // The connection is ended on every path after a successful setup. A RemoteException
        // delivers null to the callback, and any other throwable is rethrown after ending the
        // connection.
        try {
            referrer = installReferrerClient.getInstallReferrer().getInstallReferrer();
        } catch (RemoteException e) {
            installReferrerClient.endConnection();
            ((ReferrerCallback) this.secondary).onReferrerReceived(null);
            return;
        } catch (Throwable error) {
            installReferrerClient.endConnection();
            throw error;
        }
        installReferrerClient.endConnection();
        ((ReferrerCallback) this.secondary).onReferrerReceived(referrer);
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    public VariantHolder parseToken(String token) throws IOException {
        // checkArgument throws IllegalArgumentException unless the token has exactly two dots. In
        // "a.b.c" the first dot is at 1, the second at 3, and no third dot follows.
        Preconditions.checkArgument(token.indexOf('.') != -1);
        byte[] headerBytes = Base64.decodeBase64(token.substring(0, token.indexOf('.')));
        int secondDot = token.indexOf('.', token.indexOf('.') + 1);
        Preconditions.checkArgument(secondDot != -1);
        Preconditions.checkArgument(token.indexOf('.', secondDot + 1) == -1);
        byte[] payloadBytes = Base64.decodeBase64(token.substring(token.indexOf('.') + 1, secondDot));
        byte[] signatureBytes = Base64.decodeBase64(token.substring(secondDot + 1));
        String charsetName = StandardCharsets.UTF_8.name();
        // This is the header and payload with their separating dot ("a.b" above) as UTF-8 bytes,
        // which is the content a JWS signature covers.
        byte[] signedContent = token.substring(0, secondDot).getBytes(StandardCharsets.UTF_8);

        ByteArrayInputStream bis = new ByteArrayInputStream(headerBytes);
        JsonParser headerParser = ((JsonFactory) primary).createJsonParser(bis, StandardCharsets.UTF_8);
        JsonWebSignature.Header header = headerParser.parseAndClose(JsonWebSignature.Header.class);
        // A header without an algorithm is rejected before the payload is parsed.
        Preconditions.checkArgument(header.getAlgorithm() != null);

        ByteArrayInputStream bis2 = new ByteArrayInputStream(payloadBytes);
        JsonParser payloadParser = ((JsonFactory) primary).createJsonParser(bis2, StandardCharsets.UTF_8);
        // The payload is bound to the class stored in secondary by the JsonFactory constructor.
        JsonWebToken.Payload payload = (JsonWebToken.Payload) payloadParser.parseAndClose((Class<?>) secondary);
        return new VariantHolder(header, payload, signatureBytes, signedContent);
    }

    public String getGservicesValue(String key) {
        // The permission-less singleton has no context, and a locked device is also skipped; both
        // give null.
        if (primary == null) return null;
        if (DeviceState.isLocked((Context) primary)) return null;
        try {
            GservicesLookup lookup = new GservicesLookup(this, 10, key);
            Object value;
            try {
                // A SecurityException from this first attempt triggers exactly one more attempt
                // with the caller's identity cleared. The identity is restored in finally even if
                // that attempt throws.
                value = lookup.execute();
            } catch (SecurityException e) {
                // Retry with the caller's identity cleared.
                long identity = Binder.clearCallingIdentity();
                try {
                    value = lookup.execute();
                } finally {
                    Binder.restoreCallingIdentity(identity);
                }
            }
            // Failures of either attempt from these three exception types are logged under
            // "GservicesLoader" and turn into null.
            return (String) value;
        } catch (IllegalStateException | SecurityException | NullPointerException e) {
            Log.e("GservicesLoader", "Unable to read GServices for: " + key, e);
            return null;
        }
    }
}
