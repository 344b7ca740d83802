package unnamed;

import com.valletor.yubikit.android.ui.OtpActivity;

/**
 * Dispatches on action: 0 handles an OTP session close, 1 hands a connection result to a callback,
 * and any other value forwards a result.
 */
public final class OtpResultCallback implements ActionCallback {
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
                    OtpDeviceSession session = (OtpDeviceSession) value;
                    int mode = OtpActivity.w;
                    activity.v++;
                    OtpUiTask onClosed = new OtpUiTask(activity, 0);
                    // If the session's executor has already terminated, the close task runs now.
                    // Otherwise the session keeps it to run on close.
                    if (session.executor.isTerminated()) {
                        onClosed.run();
                    } else {
                        session.onClosed = onClosed;
                    }
                    activity.runOnUiThread(new OtpUiTask(activity, 1));
                    return;
                }
            case 1:
                {
                    OtpConnectionHandle connection = (OtpConnectionHandle) target;
                    ((ActionCallback) value).invoke(new OtpResult(connection, null));
                    return;
                }
            default:
                ((ActionCallback) target).invoke((OtpResult) value);
                return;
        }
    }
}
