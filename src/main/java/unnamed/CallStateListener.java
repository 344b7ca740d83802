/*
 * Serves one of two jobs, chosen by kind. Kind 0 listens to an external call: when its callee
 * changes, it recomputes and applies the recording state through the work, and on an error it
 * shows the popup as not recording. Kind 1 listens to telephony state and pauses playback once a
 * call rings or is answered.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.galsatro.callrecorder.service.external.ExternalRecordingWork;

/**
 * Kind 0 follows a call the helper announced: it re-applies the call's recording state when the
 * helper names its callee, and shows it stopped when the helper reports an error. Kind 1 pauses a
 * playing recording when a phone call rings or starts.
 */
public final class CallStateListener extends PhoneStateListener implements ExternalCallListener {
    /**
     * Either 0 or 1, set by whichever constructor is used. Each kind leaves the other kind's
     * fields null.
     */
    public final int kind;
    public final ExternalRecordingWork work;
    public final CallStateUpdater updater;
    public final RecordingPlayer player;

    public CallStateListener(ExternalRecordingWork work, CallStateUpdater updater) {
        this.kind = 0;
        this.work = work;
        this.updater = updater;
        this.player = null;
    }

    public CallStateListener(RecordingPlayer player, TelephonyManager telephonyManager) {
        this.kind = 1;
        this.work = null;
        this.updater = null;
        this.player = player;
    }

    @Override
    public void onCalleeChanged(ExternalCall call) {
        this.work.applyState(this.work.computeState(call), this.updater);
    }

    @Override
    public void onError(ExternalCall call) {
        // State 0 leaves the pause toggle unchecked.
        this.updater.update(0);
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // Acts only while playing, because togglePlayPause would otherwise start playback.
        if (this.kind == 1 && state != TelephonyManager.CALL_STATE_IDLE && this.player.isPlaying()) {
            this.player.togglePlayPause();
        }
    }
}
