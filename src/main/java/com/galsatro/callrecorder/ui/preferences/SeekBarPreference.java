/*
 * An integer preference shown as a seek bar, with text labels at each end. The constructors read
 * the range, default and labels. onBindViewHolder finds the seek bar, attaches
 * SeekBarChangeHandler and calls syncSeekBar. syncSeekBar offsets progress so that 0 stands for
 * minValue and loads the stored value. The handler persists the user's choice through the public
 * persistInt and persistLong.
 */
package com.galsatro.callrecorder.ui.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.puliyal.SquareCircle.R;

import unnamed.SeekBarChangeHandler;
import unnamed.StyleableAttrs;

public class SeekBarPreference extends Preference {

    /**
     * defaultValue is the fallback when nothing is stored, and it is kept within
     * minValue..maxValue.
     */
    public int minValue, maxValue, defaultValue;

    public SeekBar seekBar = null;

    public String startMarkText = null;
    public String endMarkText = null;

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        readAttributes(attrs);
    }

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public SeekBarPreference(Context context) {
        super(context);
        readAttributes(null);
    }

    public final void readAttributes(AttributeSet attrs) {
        // Runs in every constructor, so each instance uses the seek-bar row layout.
        setLayoutResource(R.layout.pref_seekbar);

        // Only the Context-only constructor passes null; it gives range 0 to 100 with default 50.
        if (attrs == null) {
            minValue = 0;
            maxValue = 100;
            defaultValue = 50;
        } else {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.seekBarAttrs);
            try {
                int minValue = a.getInt(6, 0);
                int maxValue = a.getInt(5, 100);
                int defaultValue = a.getInt(11, 50);

                // Make sure min is not above max
                this.minValue = Math.min(maxValue, minValue);
                this.maxValue = Math.max(maxValue, minValue);
                // The clamp uses the unswapped attribute values; with min 10, max 20 and default
                // 50 the result is 20.
                this.defaultValue = Math.max(minValue, Math.min(maxValue, defaultValue));

                startMarkText = a.getString(7);
                endMarkText = a.getString(4);
            } finally {
                a.recycle();
            }
        }
    }

    public final void syncSeekBar() {
        // seekBar is null until the first bind, so earlier calls do nothing.
        if (seekBar != null) {
            int defVal;
            try {
                defVal = getPersistedInt(defaultValue);
            } catch (ClassCastException e) {
                // The value may have been stored as a long
                // Reads the stored value as a long and narrows it to int.
                defVal = (int) getPersistedLong(defaultValue);
            }

            // The bar runs from 0, so with min 10, max 20 and a stored 15, max becomes 10 and
            // progress becomes 5.
            seekBar.setMax(maxValue - minValue);
            seekBar.setProgress(defVal - minValue);
        }
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        seekBar = (SeekBar) holder.findViewById(R.id.seekbar);
        // The handler gets this preference and the code 2.
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 2));

        TextView t = (TextView) holder.findViewById(R.id.start_mark);
        t.setText(startMarkText);

        t = (TextView) holder.findViewById(R.id.end_mark);
        t.setText(endMarkText);

        syncSeekBar();
    }


    // Public for SeekBarChangeHandler, which persists the value the user picked.
    @Override
    public final boolean persistInt(int value) {
        return super.persistInt(value);
    }

    @Override
    public final boolean persistLong(long value) {
        return super.persistLong(value);
    }

    /**
     * The defaultValue argument is not used; syncSeekBar falls back to the defaultValue field read
     * from the attributes.
     */
    @Override
    public final void onSetInitialValue(Object defaultValue) {
        syncSeekBar();
    }


    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        syncSeekBar();
        syncSeekBar();
    }
}
