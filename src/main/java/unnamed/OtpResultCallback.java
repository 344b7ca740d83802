/*
 * Dispatches a callback value by action code for one-time-password handling with a YubiKey. Action
 * 0 treats target as the OTP activity and value as a USB device: it counts the session, registers
 * a runnable (action 0) for when the device closes, and posts a prompt runnable (action 1) to the
 * UI thread. Action 1 passes the target connection to the callback given as value, wrapped as a
 * successful Result. Any other action forwards value as a Result to the callback held in target.
 */
package unnamed;

import com.valletor.yubikit.android.ui.OtpActivity;
import com.yubico.yubikit.android.transport.usb.UsbYubiKeyDevice;
import com.yubico.yubikit.core.YubiKeyConnection;
import com.yubico.yubikit.core.util.Callback;
import com.yubico.yubikit.core.util.Result;

public final class OtpResultCallback implements Callback {
    public final int action;
    public final Object target;

    public OtpResultCallback(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void invoke(Object value) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                {
                    OtpActivity activity = (OtpActivity) target;
                    UsbYubiKeyDevice session = (UsbYubiKeyDevice) value;
                    int mode = OtpActivity.DEFAULT_CODE;
                    // The counter is raised before the close handler is set, so each connected USB
                    // session is counted once.
                    activity.usbSessionCounter++;
                    OtpPromptRunnable onClosed = new OtpPromptRunnable(activity, 0);
                    session.setOnClosed(onClosed);
                    activity.runOnUiThread(new OtpPromptRunnable(activity, 1));
                    return;
                }
            case 1:
                {
                    YubiKeyConnection connection = (YubiKeyConnection) target;
                    ((Callback) value).invoke(Result.success(connection));
                    return;
                }
            default:
                ((Callback) target).invoke((Result) value);
                return;
        }
    }
}
