/*
 * Turns the helper app's answer into a HelperState for a waiting callback. The holder's fourth
 * slot holds the broadcast receiver and its third slot holds the timeout handler; both are shared
 * with the code that started the query. Only the first call to accept, whether it brings JSON or
 * null, does the teardown and delivery. It empties the receiver slot, so any later call returns at
 * once.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONException;

/**
 * Finishes a helper-state query (VariantHolder kind 9) once the helper app answers with its
 * "helperState" broadcast, or with null on the timeout: the receiver is removed, the timeout
 * dropped, and the callback hears the helper's info with the reported status (none without an
 * answer). The answer is the helper's JSON state, read as a RecorderState.
 */
public final class HelperStateHandler implements HelperStateListener {
    public final VariantHolder holder;
    public final StateCallback callback;
    public final PackageInfo helper;
    public final LocalBroadcastManager broadcasts;

    public HelperStateHandler(VariantHolder holder, StateCallback callback, PackageInfo helper, LocalBroadcastManager broadcasts) {
        this.holder = holder;
        this.callback = callback;
        this.helper = helper;
        this.broadcasts = broadcasts;
    }

    @Override
    public void accept(String state) {
        MultiEventReceiver receiver = (MultiEventReceiver) this.holder.fourth;
        // A null receiver means an earlier call already finished the query, so a late answer after
        // the timeout, or a timeout after the answer, is ignored.
        if (receiver == null) {
            return;
        }
        this.broadcasts.unregisterReceiver(receiver);
        this.holder.fourth = null;
        ((Handler) this.holder.third).removeCallbacksAndMessages(null);
        HelperState result = new HelperState();
        // helperInfo is set even without an answer, so a callback can tell an installed but silent
        // helper (status null) from a missing one.
        result.helperInfo = this.helper;
        if (state != null) {
            try {
                // A JSONException from parsing leaves status null, the same result as a timeout.
                RecorderState recorderState = new RecorderState(state);
                HelperState.Status status = new HelperState.Status();
                status.accessibilityEnabled = recorderState.accessibilityServiceEnabled;
                status.permissionsGranted = recorderState.permissionsGranted;
                status.batteryOptimizationIgnored = recorderState.optimizationDisabled;
                // Recording through ADB, once enabled, needs its channel connected.
                status.adbRequired = recorderState.adbRecorderEnabled;
                status.adbGranted = recorderState.adbChannelConnected;
                result.status = status;
            } catch (JSONException e) {
                // An answer that cannot be read counts as no answer.
            }
        }
        // With no callback, the result is dropped after the cleanup has already happened.
        if (this.callback != null) {
            this.callback.onHelperState(result);
        }
    }
}
