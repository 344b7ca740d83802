/*
 * saveState returns an Object that only restoreState reads, so the two must agree on what it
 * holds.
 */
package unnamed;

import android.os.Bundle;

/**
 * Presenter of a filtered recordings list. saveState runs off the UI thread and returns what
 * restoreState then applies on it, before updateMarkers shows the result.
 */
public interface MapCallbacks {
    void refreshItems();

    void updateMarkers();

    Object saveState(RecordingPlayer[] items, Bundle savedState);

    void restoreState(Object savedState);
}
