/*
 * Finishes an activity with an OTP once a keyboard device has stopped typing without an Enter. It
 * reads the text collected for deviceId in the key buffer's per-device buffers, removes it, and
 * returns it as the activity's result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Runs a while after a YubiKey keyboard started typing: what it typed without an Enter is taken as
 * the whole OTP and returned in the "otp" extra.
 */
public final class ClearBufferTask implements Runnable {
    public final OtpKeyBuffer keyBuffer;
    public final int deviceId;
    public final int kind;

    public ClearBufferTask(OtpKeyBuffer keyBuffer, int deviceId, int kind) {
        this.keyBuffer = keyBuffer;
        this.deviceId = deviceId;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A device with no buffer gets a fresh empty builder, and the length check below turns
        // that into no action.
        StringBuilder typed = this.keyBuffer.buffers.get(this.deviceId, new StringBuilder());
        if (typed.length() > 0) {
            // The buffer is removed first, so later keys from the device start a new OTP.
            this.keyBuffer.buffers.delete(this.deviceId);
            Activity activity = this.keyBuffer.holder.activity;
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("otp", typed.toString()));
            activity.finish();
        }
    }
}
