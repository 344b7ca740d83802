// Stand-in for Google Play services' GoogleApiActivity (play-services-base): starts the resolution
// PendingIntent it is given ("pending_intent") and hands the result back to its caller.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public class GoogleApiActivity extends Activity {
    public static int d = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // Only the pending_intent extra is read; the real activity can also show an error dialog
        // for an error_code extra, which this stub ignores.
        PendingIntent pendingIntent = getIntent().getParcelableExtra("pending_intent");
        if (pendingIntent == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
