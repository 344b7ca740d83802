/*
 * Checks that OtpActivity gathers keys typed on one input device into a one-time password and
 * returns it as the "otp" result extra. key() builds events tagged with a device id and a vendor
 * id picked from that id. type() sends a down and an up for each code, so the screen can tell the
 * YUBIKEY device from an ordinary KEYBOARD. The tests cover Enter ending the entry, a one-second
 * pause ending it, other keyboards' keys left unconsumed, and back cancelling with no result
 * intent.
 */
package com.valletor.yubikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.valletor.yubikit.android.ui.OtpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.InputDeviceBuilder;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OtpActivityTest {
    /**
     * These ids only matter to key(), which gives YUBIKEY a vendor id different from every other
     * device.
     */
    static final int YUBIKEY = 7;
    static final int KEYBOARD = 8;

    static KeyEvent key(int action, int code, int device) {
        // Event and down times of 0, no repeat and no meta state. The device id is stored in the
        // event itself and also in the attached InputDevice.
        KeyEvent event = new KeyEvent(0, 0, action, code, 0, 0, device, 0);
        shadowOf(event).setDevice(InputDeviceBuilder.newBuilder().setId(device).setVendorId(device == YUBIKEY ? 0x1050 : 0x046d).build());
        return event;
    }

    /** Presses and releases each key code on the device (a YubiKey types as a keyboard). */
    static boolean type(Activity activity, int device, int... codes) {
        // Becomes false if any key-up is left unconsumed. Key-down results are ignored.
        boolean consumed = true;
        for (int code : codes) {
            activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, code, device));
            consumed &= activity.dispatchKeyEvent(key(KeyEvent.ACTION_UP, code, device));
        }
        return consumed;
    }

    @Test
    public void typedKeysReturnTheOtp() {
        OtpActivity activity = Robolectric.buildActivity(OtpActivity.class).setup().get();
        type(activity, YUBIKEY, KeyEvent.KEYCODE_C, KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_D, KeyEvent.KEYCODE_ENTER);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("cbd", shadowOf(activity).getResultIntent().getStringExtra("otp"));
    }

    @Test
    public void otherKeyboardsEmptyEntryPauseAndCancel() {
        // Keys of another keyboard are left to the screen and take no part in the OTP.
        OtpActivity activity = Robolectric.buildActivity(OtpActivity.class).setup().get();
        // The KEYBOARD key-up is not consumed, so type() returns false and the key is left to the
        // screen.
        assertFalse(type(activity, KEYBOARD, KeyEvent.KEYCODE_X));
        type(activity, YUBIKEY, KeyEvent.KEYCODE_E);
        // Without Enter, one typed key does not end the entry.
        assertFalse(activity.isFinishing());
        // A pause of a second ends the entry with what was typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The one-second idle above fires the pause timeout. The result holds only the YUBIKEY
        // key, not the x typed on KEYBOARD.
        assertEquals("e", shadowOf(activity).getResultIntent().getStringExtra("otp"));

        // Enter alone gives an empty OTP.
        activity = Robolectric.buildActivity(OtpActivity.class).setup().get();
        type(activity, YUBIKEY, KeyEvent.KEYCODE_ENTER);
        // Enter with nothing before it still finishes, with the empty string rather than a missing
        // extra.
        assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("otp"));

        // Back cancels without an OTP.
        activity = Robolectric.buildActivity(OtpActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancelling sets no result intent at all.
        assertNull(shadowOf(activity).getResultIntent());
    }
}
