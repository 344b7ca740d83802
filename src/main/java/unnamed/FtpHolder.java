/*
 * Shows one dialog whose five fields start from the stored FTP settings. On OK it writes all five
 * back, then runs onDone if one was given. Cancel stores nothing and skips onDone. The fields come
 * from MailSetupDialogs; the FTP keys and defaults are supplied here.
 */
package unnamed;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.galsatro.callrecorder.database.Preferences;
import com.puliyal.SquareCircle.R;

/**
 * Setup of the FTP backup: server, port, account, password and folder, saved in the preferences;
 * then onDone runs.
 */
public final class FtpHolder {
    public final Activity activity;
    public final Preferences preferences;
    public final Runnable onDone;

    public FtpHolder(Activity activity, Runnable onDone) {
        this.activity = activity;
        this.preferences = new Preferences(activity);
        this.onDone = onDone;
    }

    public void start() {
        MailSetupDialogs helper = new MailSetupDialogs(activity, null);
        LinearLayout form = helper.form();
        EditText host = helper.field(form, R.string.mail_host, preferences.read("ftpHost", ""), InputType.TYPE_TEXT_VARIATION_URI);
        // The port is stored as an int and shown as text, with 21 when none is stored.
        EditText port = helper.field(form, R.string.mail_port, Integer.toString(preferences.read("ftpPort", 21)), InputType.TYPE_CLASS_NUMBER);
        EditText user = helper.field(form, R.string.mail_user, preferences.read("ftpUser", ""), InputType.TYPE_TEXT_VARIATION_NORMAL);
        // The stored password is never put into the dialog, so this field always opens empty.
        EditText password = helper.field(form, R.string.mail_password, "", InputType.TYPE_TEXT_VARIATION_PASSWORD);
        EditText folder = helper.field(form, R.string.ftp_folder, preferences.read("ftpFolder", "/"), InputType.TYPE_TEXT_VARIATION_URI);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.text_ftp)
                .setView(form)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    // Host, user and folder are trimmed; the password is stored exactly as typed.
                    preferences.write("ftpHost", host.getText().toString().trim());
                    preferences.write("ftpPort", MailSetupDialogs.parsePort(port.getText().toString(), 21));
                    preferences.write("ftpUser", user.getText().toString().trim());
                    // An empty password field writes the stored value back, so the other settings
                    // can be changed without retyping it.
                    preferences.write("ftpPassword", password.length() > 0 ? password.getText().toString() : preferences.read("ftpPassword", ""));
                    preferences.write("ftpFolder", folder.getText().toString().trim());
                    if (onDone != null) {
                        onDone.run();
                    }
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }
}
