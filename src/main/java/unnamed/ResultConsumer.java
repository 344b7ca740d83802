/*
 * accept switches on kind; kind 6 is the only case with behavior, and every other kind ignores the
 * result.
 */
package unnamed;

import com.galsatro.callrecorder.service.overlay.RecordingPopup;

/**
 * Receives a result, picked by kind. 6: whether the in-call popup's recorder started (target: the
 * pause toggle's ClickActionHandler); when it did not, the toggle goes back off.
 */
public final class ResultConsumer {
    public final Object target;
    public final int kind;

    public ResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void accept(Object result) {
        switch (this.kind) {
            case 6:
                // Anything other than Boolean.TRUE, including null or a non-Boolean value, counts
                // as not started and unchecks the pause toggle.
                if (!Boolean.TRUE.equals(result)) {
                    ((RecordingPopup) ((ClickActionHandler) this.target).target).pauseToggle.setChecked(false);
                }
                return;
            default:
        }
    }
}
