/*
 * Runs one of three UI steps for an OtpActivity, chosen by kind. Kind 0 counts down the activity's
 * usbSessionCounter and posts a kind 2 runnable to the UI thread once the counter reaches zero.
 * Kind 1 shows the touch prompt, and any other kind picks a plug-in prompt based on whether NFC is
 * on. Kinds 1 and 2 change views, so they must run on the UI thread.
 */
package unnamed;

import com.puliyal.SquareCircle.R;
import android.nfc.NfcAdapter;
import android.widget.TextView;

import com.valletor.yubikit.android.ui.OtpActivity;

public final class OtpPromptRunnable implements Runnable {
    public final OtpActivity activity;
    public final int kind;

    public OtpPromptRunnable(OtpActivity otpActivity, int kind) {
        this.kind = kind;
        this.activity = otpActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        OtpActivity otpActivity = this.activity;
        switch (kind) {
            case 0:
                {
                    int ignored = OtpActivity.DEFAULT_CODE;
                    // kind 0 decrements usbSessionCounter. Only the step that reaches zero posts kind 2 to
                    // the UI thread.
                    int remaining = otpActivity.usbSessionCounter - 1;
                    otpActivity.usbSessionCounter = remaining;
                    if (remaining == 0) {
                        // Example: a counter at 1 drops to 0 and posts the prompt, while a counter
                        // at 2 drops to 1 and posts nothing.
                        otpActivity.runOnUiThread(new OtpPromptRunnable(otpActivity, 2));
                    }
                    return;
                }
            case 1:
                {
                    int ignored = OtpActivity.DEFAULT_CODE;
                    helpText(otpActivity).setText(R.string.yubikit_otp_touch);
                    return;
                }
            default:
                {
                    int ignored = OtpActivity.DEFAULT_CODE;
                    // Shows the plug-in-or-tap prompt when NFC is on, otherwise the plug-in prompt.
                    NfcAdapter nfc = NfcAdapter.getDefaultAdapter(otpActivity);
                    helpText(otpActivity).setText(nfc != null && nfc.isEnabled() ? R.string.yubikit_prompt_plug_in_or_tap : R.string.yubikit_prompt_plug_in);
                    return;
                }
        }
    }

    /**
     * Looks up the help text view on every call instead of keeping a reference.
     */
    public static TextView helpText(OtpActivity activity) {
        return activity.findViewById(com.yubico.yubikit.android.R.id.yubikit_prompt_help_text_view);
    }
}
