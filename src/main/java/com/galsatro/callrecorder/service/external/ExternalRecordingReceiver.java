/*
 * Routes the helper app's broadcasts. A helper-state reply is re-sent inside the app. A "push"
 * event is wrapped and handed to ExternalRecordingWork.enqueue, which creates the single session
 * when needed.
 */
package com.galsatro.callrecorder.service.external;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.DelegatingAdapter;

/**
 * The helper app's broadcasts: a call it announces ("push") starts the recording work when none
 * runs (a running one hears the helper itself); its state answers the helper-state query.
 */
public class ExternalRecordingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("helperState".equals(intent.getAction())) {
            // Re-sent unchanged through LocalBroadcastManager, where only receivers registered in
            // this process hear it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else if ("push".equals(intent.getStringExtra("event")) && ExternalRecordingWork.runningWorks.isEmpty()) {
            ExternalRecordingWork.enqueue(context, new DelegatingAdapter(intent, 19));
        }
    }
}
