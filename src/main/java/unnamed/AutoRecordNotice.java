/*
 * Keeps what a pending auto-record notice needs and, once the callee's name is known, passes the
 * name and the enable flag to the recording popup.
 */
package unnamed;

import android.content.Context;

import com.galsatro.callrecorder.service.overlay.RecordingPopup;

/**
 * Kind 0 tells, once the callee's name is known, that the callee's calls are now recorded
 * automatically (enable) or not.
 */
public final class AutoRecordNotice {
    public final int kind;
    public final Context context;
    public final boolean enable;

    public AutoRecordNotice(int kind, Context context, boolean enable) {
        this.kind = kind;
        this.context = context;
        this.enable = enable;
    }

    /**
     * The name comes from the caller at this point, while context and enable were fixed at
     * construction.
     */
    public void show(String name) {
        RecordingPopup.notifyAutoRecordChanged(this.context, name, this.enable);
    }
}
