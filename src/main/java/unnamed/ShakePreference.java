/*
 * Remembers the bound row as listContainer and posts a step on it, so the step runs on the UI
 * thread after the current bind has finished.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * Preference row that takes the focus once bound (TargetRunnable kind 4), so a key press reaches it.
 */
public class ShakePreference extends Preference {
    public ViewGroup listContainer;

    public ShakePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The cast requires the row's item view to be a ViewGroup.
        listContainer = (ViewGroup) holder.itemView;
        listContainer.post(new TargetRunnable(this, 4));
    }
}
