/*
 * Builds a plain-text report and offers it through a mail chooser once the helper state arrives.
 * onHelperState puts the optional text, this app's version, the device, the Android release and a
 * helper line into one body. It then starts an ACTION_SEND chooser, using the subject both for the
 * mail and as the chooser's title.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The side-bar "Contact us" message: once the helper app's state is known, a message with the
 * given subject is offered to the user's mail apps, with the app version, the device and the
 * helper's state under the given text.
 */
public final class FeedbackTask implements StateCallback {
    public final Context context;
    public final String recipient;
    public final String subject;
    public final String text;
    public final int requestCode;

    public FeedbackTask(Context context, String recipient, String subject, String text, int requestCode) {
        this.context = context;
        this.recipient = recipient;
        this.subject = subject;
        this.text = text;
        this.requestCode = requestCode;
    }

    @Override
    public void onHelperState(HelperState state) {
        StringBuilder body = new StringBuilder();
        if (this.text != null) {
            body.append(this.text).append("\n\n");
        }
        String version;
        try {
            // Looks up this app's own package. If that lookup fails, the version stays null and
            // the body reads "App version: null".
            PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        body.append("App version: ").append(version).append('\n');
        body.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        body.append("Android: ").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")\n");
        HelperState.Status status = state.status;
        body.append("Helper: ").append(state.helperInfo == null ? "not installed" : state.helperInfo.versionName);
        // Three outcomes: no helper info reads "not installed"; info without a status adds ", no
        // response"; a status adds its four checks, even when the info is missing.
        if (state.helperInfo != null && status == null) {
            body.append(", no response");
        } else if (status != null) {
            body.append(", accessibility ").append(status.accessibilityEnabled)
                    .append(", permissions ").append(status.permissionsGranted)
                    .append(", battery ").append(status.batteryOptimizationIgnored)
                    .append(", adb ").append(!status.adbRequired || status.adbGranted);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // This MIME type asks for apps that send mail.
        intent.setType("message/rfc822");
        // Without a recipient no address extra is set, and the To field is left to the user.
        if (this.recipient != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.recipient});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, this.subject);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(intent, this.subject);
        // Needed because the context may not be an activity; starting an activity from a
        // non-activity context without this flag throws.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(chooser);
        } catch (RuntimeException e) {
            // No app can send the message.
        }
    }
}
