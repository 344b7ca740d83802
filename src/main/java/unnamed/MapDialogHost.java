/*
 * Subclasses build the view in createView, name their recordings listener in getModel and override
 * only the empty hooks they need. The final onDestroy drops that listener's weak references from
 * recordingManager, detaches the view from its parent, clears view and only then calls
 * onDestroyView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.galsatro.callrecorder.ui.activities.MainActivity;

import java.lang.ref.WeakReference;

/**
 * A way of showing the recordings (list or map) inside RecordsFragment. The fragment creates the
 * view, forwards its lifecycle, and calls onDestroy to take the view down again.
 */
public abstract class MapDialogHost {
    public final RecordingManager recordingManager;
    public final MainActivity activity;
    public View view;

    public MapDialogHost(RecordingManager recordingManager, MainActivity activity) {
        this.recordingManager = recordingManager;
        this.activity = activity;
    }

    public abstract View createView();

    public abstract RendererType getType();

    public abstract RecordingListener getModel();

    public void onViewAttached() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onLowMemory() {
    }

    public void onHidden() {
    }

    public void onBackPressed() {
    }

    /** Releases what createView set up; the view is already out of its parent. */
    public void onDestroyView() {
    }

    /** Takes the view down, if any, and stops listening to the recordings. */
    public final void onDestroy() {
        RecordingListener model = getModel();
        // Looping over a toArray copy lets matching entries leave listeners mid-loop. Matching is
        // by identity, so a null model also removes references whose object is gone.
        for (Object reference : recordingManager.listeners.toArray()) {
            if (((WeakReference) reference).get() == model) {
                recordingManager.listeners.remove(reference);
            }
        }
        // Listeners are dropped even when there is no view. A second call stops here, so
        // onDestroyView runs once per view.
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        onDestroyView();
    }
}
