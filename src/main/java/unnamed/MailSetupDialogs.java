/*
 * Each step is one AlertDialog built in code: showPresetDialog lists the presets plus a custom
 * entry, and showServerDialog and showCustomServerDialog each store a server and then open
 * showAccountDialog, whose OK runs onDone. Every value is written to the preferences when its
 * dialog's positive button is pressed, so cancelling the account step keeps the server already
 * stored. The fields start from the stored values, except the password, which always starts empty.
 */
package unnamed;

import android.app.Activity;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.galsatro.callrecorder.database.Preferences;
import com.puliyal.SquareCircle.R;

/**
 * Setup of the mail backup: pick a server (or enter one), then the account, its password and the
 * address the recordings are sent to. The values are saved in the preferences, then onDone runs.
 */
public final class MailSetupDialogs {
    public final Activity activity;
    public final Preferences preferences;
    public final Runnable onDone;
    public final MailServerPreset[] presets = MailServerPreset.PRESETS;
    /** Index into presets; presets.length stands for a custom server. */
    public int selectedPreset = 0;

    public MailSetupDialogs(Activity activity, Runnable onDone) {
        this.activity = activity;
        this.preferences = new Preferences(activity);
        this.onDone = onDone;
    }

    public void showPresetDialog() {
        // One extra slot at the end, index presets.length, holds the custom entry, matching
        // selectedPreset's meaning of that index.
        String[] names = new String[presets.length + 1];
        for (int i = 0; i < presets.length; i++) {
            names[i] = presets[i].name;
        }
        names[presets.length] = activity.getString(R.string.mail_custom_server);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.text_mail)
                .setItems(names, new PresetClickListener(this))
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    /** Host, port and SSL of a server not in the list; then the account dialog. */
    public void showCustomServerDialog() {
        LinearLayout form = form();
        EditText host = field(form, R.string.mail_host, preferences.read("mailHost", ""), InputType.TYPE_TEXT_VARIATION_URI);
        EditText port = field(form, R.string.mail_port, Integer.toString(preferences.read("mailPort", 465)), InputType.TYPE_CLASS_NUMBER);
        CheckBox ssl = new CheckBox(activity);
        ssl.setText(R.string.mail_ssl);
        ssl.setChecked(preferences.read("mailSsl", true));
        form.addView(ssl);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.mail_custom_server)
                .setView(form)
                .setPositiveButton(R.string.btn_next, (dialog, which) -> {
                    preferences.write("mailHost", host.getText().toString().trim());
                    // A port that isn't a number falls back to 465 rather than failing the dialog.
                    preferences.write("mailPort", parsePort(port.getText().toString(), 465));
                    preferences.write("mailSsl", ssl.isChecked());
                    showAccountDialog();
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    /** Stores the picked server, then asks for the account. */
    public void showServerDialog() {
        // When selectedPreset is presets.length or otherwise out of range, nothing is written and
        // the server stored earlier is kept.
        if (selectedPreset >= 0 && selectedPreset < presets.length) {
            MailServerPreset preset = presets[selectedPreset];
            preferences.write("mailHost", preset.host);
            preferences.write("mailPort", preset.port);
            preferences.write("mailSsl", preset.ssl);
        }
        showAccountDialog();
    }

    public void showAccountDialog() {
        LinearLayout form = form();
        EditText user = field(form, R.string.mail_user, preferences.read("mailUser", ""), InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The password field always starts empty, so the stored password is never shown.
        EditText password = field(form, R.string.mail_password, "", InputType.TYPE_TEXT_VARIATION_PASSWORD);
        EditText to = field(form, R.string.mail_to, preferences.read("mailTo", ""), InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        new AlertDialog.Builder(activity)
                .setTitle(preferences.read("mailHost", ""))
                .setView(form)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    preferences.write("mailUser", user.getText().toString().trim());
                    // An empty password field keeps the stored password, so changing only the
                    // address doesn't wipe it.
                    preferences.write("mailPassword", password.length() > 0 ? password.getText().toString() : preferences.read("mailPassword", ""));
                    preferences.write("mailTo", to.getText().toString().trim());
                    // onDone may be null; then the dialog just closes after saving.
                    if (onDone != null) {
                        onDone.run();
                    }
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    LinearLayout form() {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels; e.g. at density 2.0 the padding is 32 px on three sides and none at the
        // bottom.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        form.setPadding(padding, padding, padding, 0);
        return form;
    }

    EditText field(LinearLayout form, int hint, String value, int variation) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        field.setText(value);
        field.setSingleLine(true);
        // Text variations need TYPE_CLASS_TEXT or'ed in to take effect, while a number field is
        // passed as its class alone; e.g. TYPE_TEXT_VARIATION_PASSWORD becomes TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_PASSWORD.
        field.setInputType(variation == InputType.TYPE_CLASS_NUMBER ? variation : InputType.TYPE_CLASS_TEXT | variation);
        form.addView(field);
        return field;
    }

    static int parsePort(String text, int fallback) {
        try {
            // Surrounding spaces are trimmed first; e.g. " 587 " gives 587, while an empty or
            // "abc" text gives fallback.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
