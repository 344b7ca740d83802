/*
 * Keeps at most one recording session for the helper app, shared through the static runningWorks
 * list. enqueue creates the session on first use, then sends each request as an app-only
 * "ExternalRecording" broadcast that the session's registered receiver picks up. computeState
 * decides from the preferences whether an announced call is recorded. applyState stops or starts
 * the active call and passes the state to the current updater, and release drops the call and
 * removes its popup window. Location updates feed an address lookup, and finishWork releases
 * everything, leaves the list and unregisters the receiver, so it must be the last call on a
 * session.
 */
package com.galsatro.callrecorder.service.external;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.service.recordings.CallRecording;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import unnamed.AddressLookup;
import unnamed.CallStateUpdater;
import unnamed.ContextHolder;
import unnamed.ExternalCall;
import unnamed.MultiEventReceiver;
import unnamed.CallEventAction;
import unnamed.PositionListener;
import com.galsatro.callrecorder.service.overlay.RecordingPopup;
import unnamed.RecordingUtils;

/**
 * Recording through the helper app: while it runs, it receives the helper's "ExternalRecording"
 * broadcasts (MultiEventReceiver kind 6), keeps the call the helper announced, shows its in-call
 * popup and imports the finished recordings with the place of the call.
 */
public final class ExternalRecordingWork implements PositionListener {
    /**
     * Holds zero or one session; additions and removals are done while holding the lock on this
     * list.
     */
    public static final ArrayList<ExternalRecordingWork> runningWorks = new ArrayList<>();

    public final Context appContext;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Preferences preferences;
    public final MultiEventReceiver receiver;
    public ExternalCall activeCall;
    public RecordingPopup popup;
    public CallStateUpdater updater;
    public Location lastLocation;
    public String address;

    public ExternalRecordingWork(Context context) {
        // The application context keeps the registered receiver alive past any activity until
        // finishWork unregisters it.
        this.appContext = context.getApplicationContext();
        this.preferences = new Preferences(this.appContext);
        this.receiver = new MultiEventReceiver(this, 6);
        final IntentFilter filter = new IntentFilter("ExternalRecording");
        // From Android 13 a receiver registered at run time must say whether other apps may reach
        // it; it is exported here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.appContext.registerReceiver(this.receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.appContext.registerReceiver(this.receiver, filter);
        }
    }

    /** Makes sure the work runs, then hands it request as an "ExternalRecording" event. */
    public static ExternalRecordingWork enqueue(Context context, CallEventAction request) {
        ExternalRecordingWork work;
        // Checking and adding under one lock means concurrent callers still end up with a single
        // session.
        synchronized (runningWorks) {
            if (runningWorks.isEmpty()) {
                runningWorks.add(new ExternalRecordingWork(context));
            }
            work = runningWorks.get(0);
        }
        final Intent intent = new Intent("ExternalRecording");
        // Limited to this package, so only this app's receivers, among them the session's own, get
        // the event.
        intent.setPackage(context.getPackageName());
        request.putExtras(intent);
        // sendBroadcast is asynchronous, so the returned work may not have handled the request
        // when this returns.
        context.sendBroadcast(intent);
        return work;
    }

    public Context getApplicationContext() {
        return this.appContext;
    }

    /**
     * 1 when call is to be recorded, 0 when not: manual calls always; announced ones by the
     * auto-record setting, reversed for callees on its list.
     */
    public int computeState(ExternalCall call) {
        // Example: with "autorecord" on and the callee on "excludedCallees", true xor true gives
        // 0. With it off and the callee on "autorecordCallees", false xor true gives 1.
        if (!call.isAutomatic()) {
            return 1;
        }
        final boolean autoRecord = CallRecording.isEnabled(this.preferences);
        final boolean listed = RecordingUtils.isInList(this.appContext, this.preferences,
                autoRecord ? "excludedCallees" : "autorecordCallees", null, call.type, call.callee);
        return autoRecord ^ listed ? 1 : 0;
    }

    /**
     * Applies the call's recording state: a call not to be recorded stops; a change of the current
     * call's state (no new updater) to 1 starts it; the popup shows it.
     */
    public void applyState(int state, CallStateUpdater updater) {
        // A null updater keeps the previous one, so later state changes for the same call still
        // reach it.
        if (updater != null) {
            this.updater = updater;
        }
        // Stopping wins over everything else. For example, applyState(1, null) on an active call
        // starts it, while applyState(1, newUpdater) only stores the updater and shows 1.
        if (this.activeCall != null && state == 0) {
            this.activeCall.stop();
        } else if (this.activeCall != null && updater == null) {
            this.activeCall.start();
        }
        if (this.updater != null) {
            this.updater.update(state);
        }
    }

    /** Ends the current call: its popup closes and, with stopRecording, its recording stops. */
    public void release(boolean stopRecording) {
        // With stopRecording false the call is dropped without being told to stop.
        if (this.activeCall != null && stopRecording) {
            this.activeCall.stop();
        }
        this.activeCall = null;
        this.updater = null;
        if (this.popup != null) {
            // Only a popup that was added is removed, because WindowManager.removeView throws for
            // a view it does not hold.
            if (this.popup.attached) {
                ((WindowManager) this.appContext.getSystemService(Context.WINDOW_SERVICE)).removeView(this.popup);
                this.popup.attached = false;
            }
            this.popup = null;
        }
    }

    /** The device's location during the call; its address is looked up for the recording. */
    @Override
    public void onLocationChanged(Location location) {
        // The coordinates are kept whatever the lookup returns; the address result goes to the
        // ContextHolder passed below.
        this.lastLocation = location;
        AddressLookup.resolveAddress(this.appContext, new LatLng(location.getLatitude(), location.getLongitude()),
                new ContextHolder(this, 21));
    }

    /**
     * The call is released first, which stops its recording. The remove check returns on a second
     * call before unregistering, since unregistering a receiver that is no longer registered
     * throws.
     */
    public void finishWork() {
        release(true);
        synchronized (runningWorks) {
            if (!runningWorks.remove(this)) {
                return;
            }
        }
        this.appContext.unregisterReceiver(this.receiver);
    }
}
