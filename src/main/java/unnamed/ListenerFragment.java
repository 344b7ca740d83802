/*
 * Abstract fragment that collects Publisher listeners in insertion order, skipping equal
 * duplicates.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment extends Fragment {

    public final LinkedHashSet<Publisher> listeners = new LinkedHashSet<>();

    public void addListener(Publisher newListener) {
        this.listeners.add(newListener);
    }
}
