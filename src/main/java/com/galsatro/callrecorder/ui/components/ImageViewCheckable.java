/*
 * Image view with a Checkable state. performClick toggles before the normal click handling, so
 * click listeners already see the new state. setChecked shows the state as a rotation of 0 or 180
 * degrees.
 */
package com.galsatro.callrecorder.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button that a click checks and unchecks; checked, the image is turned upside down (as an
 * expand arrow pointing up).
 */
public class ImageViewCheckable extends AppCompatImageView implements Checkable {
    public boolean checked = false;

    public ImageViewCheckable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Calling setChecked from code only changes the rotation; no click listener runs.
        setRotation(checked ? 180f : 0f);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }
}
