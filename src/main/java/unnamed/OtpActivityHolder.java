/*
 * Holds a strong reference to the activity for as long as the holder lives.
 */
package unnamed;

import android.app.Activity;

/**
 * The activity that receives the OTP an OtpKeyBuffer collects.
 */
public final class OtpActivityHolder {
    public final Activity activity;

    public OtpActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
