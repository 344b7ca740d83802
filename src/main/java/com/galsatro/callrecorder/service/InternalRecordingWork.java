package com.galsatro.callrecorder.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.service.recordings.Recording;

import java.util.ArrayList;

import unnamed.StartCallback;
import unnamed.WorkAction;

/**
 * A recording this app makes itself (phone calls, manual microphone recordings). Starting and
 * completing run on the "RecordingWork" thread; a completed recording joins recordings, the
 * "just recorded" list, and is shown.
 */
public final class InternalRecordingWork {
    public static final ArrayList<InternalRecordingWork> activeWorks = new ArrayList<>();
    /** Paths (below the storage folder) of the recordings made since the app last showed them. */
    public static final ArrayList<String> recordings = new ArrayList<>();
    public static Handler handler;

    public final Recording recording;

    public InternalRecordingWork(Recording recording) {
        this.recording = recording;
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            final HandlerThread thread = new HandlerThread("RecordingWork");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /**
     * Starts the recording request asks for, or completes it when one of its type is running,
     * so the same button starts and stops a manual recording.
     */
    public static void enqueue(Context context, StartCallback request) {
        final Context appContext = context.getApplicationContext();
        getHandler().post(() -> {
            InternalRecordingWork running = null;
            synchronized (activeWorks) {
                for (InternalRecordingWork work : activeWorks) {
                    if (work.recording.type.equals(request.getRecordType())) {
                        running = work;
                    }
                }
            }
            if (running != null) {
                running.completeWork();
            } else {
                new InternalRecordingWork(new Recording(appContext, new Preferences(appContext), request.getRecordType())).startWork();
            }
        });
    }

    public boolean startWork() {
        if (!this.recording.start()) {
            return false;
        }
        synchronized (activeWorks) {
            activeWorks.add(this);
        }
        return true;
    }

    /** Stops and saves the recording, then shows it as just recorded. */
    public void completeWork() {
        synchronized (activeWorks) {
            if (!activeWorks.remove(this)) {
                return;
            }
        }
        final String path = this.recording.stop();
        if (path != null) {
            synchronized (recordings) {
                recordings.add(path);
            }
            execute(this.recording.context, new WorkAction(11));
        }
    }

    /** Runs action on the main thread with the application context. */
    public static void execute(Context context, WorkAction action) {
        action.context = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(action);
    }
}
