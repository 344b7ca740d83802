/*
 * A preference row whose layout holds a button with id pref_button. Each bind attaches the current
 * onButtonClickListener and copies the row's enabled state onto the button, so changes to either
 * show only after the next bind.
 */
package com.galsatro.callrecorder.ui.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.puliyal.SquareCircle.R;

/**
 * A preference row with a button at its end; the button runs onButtonClickListener.
 */
public class ButtonPreference extends Preference {
    public View.OnClickListener onButtonClickListener;

    public ButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.pref_button);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The layout must contain pref_button; otherwise this is null and the next line throws.
        View button = holder.findViewById(R.id.pref_button);
        // A null listener leaves the button with no click action.
        button.setOnClickListener(onButtonClickListener);
        button.setEnabled(isEnabled());
    }
}
