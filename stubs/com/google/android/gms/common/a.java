// Stand-in for Google Play services' GoogleApiAvailability under its shrunk name (common.a): whether
// Play services can be used (always, here) and the error dialogs for a failing code.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public class a extends b {
    public static final a e = new a();

    /**
     * Always null in this stub; the real GoogleApiAvailability returns a Play Store intent for
     * codes such as a missing or outdated Play services.
     */
    public Intent a(Context context, int errorCode, String trackingSource) {
        return null;
    }

    public AlertDialog d(int errorCode, Activity activity, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        if (errorCode == 0) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setOnCancelListener(cancelListener)
                .create();
    }

    public boolean f(Activity activity, Object host, int errorCode, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog dialog = d(errorCode, activity, 0, cancelListener);
        if (dialog == null) {
            return false;
        }
        i(activity, dialog, "GooglePlayServicesErrorDialog", cancelListener);
        return true;
    }

    /**
     * The tag is ignored and the dialog is shown directly, unlike the real class, which shows it
     * in a dialog fragment under that tag.
     */
    public static void i(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener cancelListener) {
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
