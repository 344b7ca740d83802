package unnamed;

import com.puliyal.SquareCircle.R;
import com.valletor.yubikit.android.ui.OtpActivity;

/**
 * One runnable type for three OtpActivity actions, chosen by kind.
 */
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
                    int ignored = OtpActivity.w;
                    // kind 0 decrements v. Only the step that reaches zero posts kind 2 to the UI
                    // thread.
                    int remaining = otpActivity.v - 1;
                    otpActivity.v = remaining;
                    if (remaining == 0) {
                        otpActivity.runOnUiThread(new OtpPromptRunnable(otpActivity, 2));
                    }
                    return;
                }
            case 1:
                {
                    int ignored = OtpActivity.w;
                    otpActivity.n.setText(R.string.yubikit_otp_touch);
                    return;
                }
            default:
                {
                    int ignored = OtpActivity.w;
                    // Shows the plug-in-or-tap prompt when e is set, otherwise the plug-in prompt.
                    otpActivity.n.setText(otpActivity.e ? R.string.yubikit_prompt_plug_in_or_tap : R.string.yubikit_prompt_plug_in);
                    return;
                }
        }
    }
}
