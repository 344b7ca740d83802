/*
 * List row for one callee. bind stores the callee and the removal callback, shows the name, and
 * wires the remove button to ClickActionHandler with action 3 and this cell. bind looks children
 * up by id, so the row must already be inflated, and calling it again rebinds the row to another
 * callee.
 */
package com.galsatro.callrecorder.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.puliyal.SquareCircle.R;

import unnamed.Callee;
import unnamed.CallbackHolder;
import unnamed.ClickActionHandler;

/**
 * Row of a callee list with a button that removes the callee through removeHandler.
 */
public class CalleeCell extends LinearLayout {
    public Callee callee;
    public CallbackHolder removeHandler;

    public CalleeCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Callee callee, CallbackHolder removeHandler) {
        this.callee = callee;
        this.removeHandler = removeHandler;
        ((TextView) findViewById(R.id.callee_name)).setText(callee.getName());
        findViewById(R.id.btn_remove).setOnClickListener(new ClickActionHandler(this, 3));
    }
}
