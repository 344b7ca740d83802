/*
 * Shows a PIN entry screen whose unlock button hands the click to ClickActionHandler with action
 * 10, and handleAction compares the typed text with the stored "pinlockCode" preference. A match
 * sets the static unlocked flag and closes this screen. A mismatch clears the field and shows the
 * wrong-PIN prompt. onBack uses finishAffinity, which finishes every activity below this one in
 * the task as well.
 */
package com.galsatro.callrecorder.ui.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.galsatro.callrecorder.database.Preferences;
import com.puliyal.SquareCircle.R;

import unnamed.BaseActivity;
import unnamed.ClickActionHandler;

/**
 * Locks the app behind the PIN set in the settings ("pinlockCode"). Back leaves the app.
 */
public class PinlockActivity extends BaseActivity {
    /** Set once the PIN was entered in this process. */
    public static boolean unlocked = false;

    public EditText pinView;
    public TextView promptView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinlock);
        pinView = findViewById(R.id.pin);
        promptView = findViewById(R.id.pin_prompt);
        findViewById(R.id.btn_unlock).setOnClickListener(new ClickActionHandler(this, 10));
    }

    /** Compares the entered PIN with the stored one. */
    public void handleAction() {
        // The stored PIN is read again on every attempt, so a PIN changed in settings applies at
        // once. The comparison is exact on the raw text, with no trimming.
        String pin = new Preferences(this).read("pinlockCode", "");
        if (pin.equals(pinView.getText().toString())) {
            unlocked = true;
            finish();
        } else {
            // Clearing the field makes each retry start empty instead of appending to the wrong
            // entry.
            pinView.setText("");
            promptView.setText(R.string.text_pinlock_wrong);
        }
    }

    @Override
    public void onBack() {
        finishAffinity();
    }
}
