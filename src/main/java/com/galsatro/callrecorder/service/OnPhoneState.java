package com.galsatro.callrecorder.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.service.recordings.CallRecording;
import com.galsatro.callrecorder.service.recordings.PhoneRecording;

import unnamed.CallDirection;
import unnamed.DispatchRunnable;
import unnamed.RecordingUtils;
import unnamed.RecordingWorkHolder;
import unnamed.SwitchRunnable;

/**
 * Follows the phone state: a call that goes off-hook is recorded when the auto-record rules allow
 * it (with "autorecord" on, unless the callee is in "excludedCallees"; with it off, only callees
 * in "autorecordCallees"), and the recording completes when the phone is idle again. Broadcasts
 * are handed to the recording work thread (DispatchRunnable kind 7) and handled there.
 */
public class OnPhoneState extends BroadcastReceiver {
    public static InternalRecordingWork currentWork;
    public static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    public static String incomingNumber;
    public static String outgoingNumber;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Looper.myLooper() != InternalRecordingWork.getHandler().getLooper()) {
            InternalRecordingWork.getHandler().post(new DispatchRunnable(7, this, context.getApplicationContext(), intent));
            return;
        }
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            return;
        }
        final String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (state == null) {
            return;
        }
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            final String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (number != null) {
                incomingNumber = number;
            }
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            if (currentWork == null && !TelephonyManager.EXTRA_STATE_OFFHOOK.equals(lastState)) {
                final boolean incoming = TelephonyManager.EXTRA_STATE_RINGING.equals(lastState);
                startRecording(context, incoming ? incomingNumber : outgoingNumber,
                        incoming ? CallDirection.Incoming : CallDirection.Outgoing);
            }
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            if (currentWork != null) {
                final RecordingWorkHolder ended = new RecordingWorkHolder();
                ended.work = currentWork;
                currentWork = null;
                InternalRecordingWork.getHandler().post(new SwitchRunnable(ended, 25));
                incomingNumber = null;
                outgoingNumber = null;
            }
        }
        lastState = state;
    }

    public static boolean shouldRecord(Context context, Preferences preferences, String callee) {
        if (CallRecording.isEnabled(preferences)) {
            return !RecordingUtils.isInList(context, preferences, "excludedCallees", null, "phone", callee);
        }
        return RecordingUtils.isInList(context, preferences, "autorecordCallees", null, "phone", callee);
    }

    private void startRecording(Context context, String callee, CallDirection direction) {
        final Preferences preferences = new Preferences(context);
        if (!shouldRecord(context, preferences, callee)) {
            return;
        }
        final InternalRecordingWork work = new InternalRecordingWork(new PhoneRecording(context, preferences, callee, direction));
        currentWork = work;
        InternalRecordingWork.getHandler().postDelayed(() -> {
            if (currentWork == work && !work.startWork()) {
                currentWork = null;
            }
        }, PhoneRecording.getAutoRecordingStartDelay(preferences));
    }
}
