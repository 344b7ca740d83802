/*
 * The constructor takes a snapshot of the presenter of every listener still alive. doInBackground
 * filters and sorts the recordings into a new array and has each presenter build a state for it
 * off the UI thread. onPostExecute hands each state to its presenter and has it redraw, then
 * publishes the array to the manager and notifies it. targets and the states array share indexes,
 * so state i always reaches presenter i. Cancelling stops the loop before the next recording.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Filters and sorts the recordings off the UI thread and hands the result to the presenter of
 * each renderer listening to the RecordingManager. Filters: the search text, and the starred mode
 * (1 all, 2 starred, 3 not starred). Sort (savedState "mode"/"dir"): 0 date, 1 size, 2 type,
 * 3 name, 4 direction; dir 1 ascending, -1 descending.
 */
public final class FilterTask extends AsyncTask<Void, Void, Object[]> {
    /** One presenter per listener, kept across runs: the map's presenter compares with its last run. */
    public static final WeakHashMap<RecordingListener, MapCallbacks> presenters = new WeakHashMap<>();

    public final RecordingManager manager;
    public final RecordingPlayer[] recordings;
    public final String filterText;
    public final boolean showHidden;
    public final int sortMode;
    public final Bundle savedState;
    public final ArrayList<MapCallbacks> targets = new ArrayList<>();
    public boolean finished = false;
    /** The recordings kept, for RecordingManager.pendingRecordings (an empty one shows the empty text). */
    public RecordingPlayer[] result = new RecordingPlayer[0];

    public FilterTask(RecordingManager manager, RecordingPlayer[] recordings, String filterText, boolean showHidden,
            int sortMode, Bundle savedState) {
        this.manager = manager;
        this.recordings = recordings;
        // Lowercased once with the default locale, the same locale matches uses on each field, so
        // matching ignores case. Null turns the text filter off.
        this.filterText = filterText == null ? null : filterText.toLowerCase(Locale.getDefault());
        this.showHidden = showHidden;
        this.sortMode = sortMode;
        this.savedState = savedState;
        // Cleared references are skipped. A listener gets a presenter on its first run, and later
        // runs reuse it.
        for (Object reference : manager.listeners) {
            RecordingListener listener = (RecordingListener) ((WeakReference) reference).get();
            if (listener != null) {
                MapCallbacks presenter = presenters.get(listener);
                if (presenter == null) {
                    presenter = listener.createPresenter();
                    presenters.put(listener, presenter);
                }
                targets.add(presenter);
            }
        }
    }

    @Override
    protected Object[] doInBackground(Void... voids) {
        ArrayList<RecordingPlayer> kept = new ArrayList<>();
        for (RecordingPlayer recording : recordings) {
            if (isCancelled()) {
                // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so this null
                // never reaches the loop there.
                return null;
            }
            // Runs on every recording, before the starred and text tests read its fields.
            recording.refreshInfo();
            // Any sortMode other than 2 or 3 keeps both starred and unstarred recordings.
            if ((sortMode == 2 && !recording.starred) || (sortMode == 3 && recording.starred)) {
                continue;
            }
            if (filterText != null && !matches(recording)) {
                continue;
            }
            kept.add(recording);
        }
        result = kept.toArray(new RecordingPlayer[0]);
        // The order comes from savedState, not sortMode. With no saved state, dir is -1, so the
        // main key runs descending.
        Arrays.sort(result, comparator(RecordListAdapter.readMode(savedState), savedState != null ? savedState.getInt("dir", -1) : -1));
        Object[] states = new Object[targets.size()];
        for (int i = 0; i < states.length; i++) {
            // saveState runs here, on the background thread, over the final sorted array.
            states[i] = targets.get(i).saveState(result, savedState);
        }
        return states;
    }

    @Override
    protected void onPostExecute(Object[] states) {
        for (int i = 0; i < states.length; i++) {
            MapCallbacks presenter = targets.get(i);
            presenter.restoreState(states[i]);
            presenter.updateMarkers();
            presenter.refreshItems();
        }
        finished = true;
        // Published only after every presenter has taken its state and redrawn; the listeners and
        // the loading state are told afterwards.
        manager.pendingRecordings = result;
        manager.updateListeners();
        manager.notifyLoadingState();
    }

    public boolean matches(RecordingPlayer recording) {
        for (String text : new String[]{recording.title, recording.subtitle, recording.contactName, recording.comment}) {
            // An empty filter text matches any recording with at least one non-null field; a
            // recording with all four fields null never matches.
            if (text != null && text.toLowerCase(Locale.getDefault()).contains(filterText)) {
                return true;
            }
        }
        return false;
    }

    public static Comparator<RecordingPlayer> comparator(int mode, int dir) {
        Comparator<RecordingPlayer> order;
        switch (mode) {
            case 1:
                // Reads each file's length on every comparison.
                order = (a, b) -> Long.compare(a.file.length(), b.file.length());
                break;
            case 2:
                order = (a, b) -> a.recordType.compareTo(b.recordType);
                break;
            case 3:
                // String.valueOf turns a null subtitle into the text "null", which then sorts as
                // that word.
                order = (a, b) -> String.valueOf(a.subtitle).compareToIgnoreCase(String.valueOf(b.subtitle));
                break;
            case 4:
                order = (a, b) -> a.direction.compareTo(b.direction);
                break;
            default:
                order = (a, b) -> a.date.compareTo(b.date);
                break;
        }
        Comparator<RecordingPlayer> byDate = (a, b) -> b.date.compareTo(a.date);
        // Only the main key is reversed; ties always go newest date first. Example: dir -1, mode
        // 1, sizes 5, 2 and 2 KB sort the 5 KB file first, then the two 2 KB files newest first.
        return (dir == 1 ? order : order.reversed()).thenComparing(byDate);
    }
}
