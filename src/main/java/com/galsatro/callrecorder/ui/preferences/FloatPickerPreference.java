/*
 * A dialog preference holding one float. The range, step and summary format come from XML
 * attributes when the preference is built. The initial value is either the persisted float or the
 * default clamped to the range. setValue stores the value when it changed and shows it as the
 * summary through the format string.
 */
package com.galsatro.callrecorder.ui.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import unnamed.StyleableAttrs;

public class FloatPickerPreference extends DialogPreference {

    public float minValue = 0.0F;
    public float maxValue = 5.0F;
    public float stepValue = 0.5F;
    /**
     * Used with String.format on one float, so "%f" shows 2.5 as "2.500000".
     */
    public String format = "%f";

    public float currentValue = 0.0F;


    public FloatPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public FloatPickerPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
        readAttributes(attrs);
    }

    /**
     * Attributes missing from the XML keep the field defaults: 0 to 5 in steps of 0.5, format
     * "%f".
     */
    public final void readAttributes(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.floatPickerAttrs);
        maxValue = a.getFloat(1, maxValue);
        minValue = a.getFloat(2, minValue);
        stepValue = a.getFloat(3, stepValue);
        format = a.hasValue(0) ? a.getString(0) : format;

        a.recycle();
    }

    public final void setValue(float value) {
        currentValue = value;
        if (shouldPersist()) {
            // NaN never equals any float, so when nothing is stored yet the comparison is always
            // unequal and the value is written.
            float orig = getPersistedFloat(Float.NaN);
            if (value != orig) {
                persistFloat(value);
            }
        }
        setSummary(String.format(format, currentValue));
    }


    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        // If the XML has no default value, the default becomes minValue.
        return a.getFloat(index, minValue);
    }

    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        if (restoreValue) {
            // The restored value is not clamped; only the default value in the else branch is kept
            // in range.
            float value = minValue;
            if (shouldPersist()) {
                value = getPersistedFloat(value);
            }
            setValue(value);
        } else {
            Float value = (Float) defaultValue;
            // For example, a default of 7 with max 5 becomes 5, and -1 with min 0 becomes 0.
            if (value > maxValue) {
                value = maxValue;
            } else if (value < minValue) {
                value = minValue;
            }
            setValue(value);
        }
    }


}
