/*
 * Prompt activity that reads keystrokes from a keyboard device with Yubico's vendor id, buffers
 * them per device id, and on Enter returns the collected text in the "otp" result extra and
 * finishes. onCreate puts its extras on the intent before the base prompt starts, begins USB
 * discovery without permission requests, and builds the key buffer around a holder of this
 * activity. onDestroy stops that discovery. Key events from any other device return false, so they
 * are not consumed.
 */
package com.valletor.yubikit.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.KeyEvent;

import com.puliyal.SquareCircle.R;

import com.yubico.yubikit.android.YubiKitManager;
import com.yubico.yubikit.android.transport.usb.UsbConfiguration;
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

import unnamed.OtpActivityHolder;
import unnamed.OtpResultCallback;
import unnamed.OtpCommandHandler;
import unnamed.OtpKeyBuffer;
import unnamed.ClearBufferTask;

/**
 * Collects an OTP typed by a YubiKey acting as a keyboard and returns it in the {@code "otp"} extra.
 */
public class OtpActivity extends YubiKeyPromptActivity {

    public static final int DEFAULT_CODE = 0;

    public int usbSessionCounter = DEFAULT_CODE;
    public OtpKeyBuffer keyInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so both extras are already on the intent when the base class's
        // onCreate runs.
        getIntent().putExtra("ACTION_CLASS", OtpCommandHandler.class);
        getIntent().putExtra("ALLOW_USB", false);
        super.onCreate(savedInstanceState);

        YubiKitManager helper = getYubiKitManager();
        UsbConfiguration config = new UsbConfiguration();
        config.handlePermissions(false);
        OtpResultCallback callback = new OtpResultCallback(this, 0);
        helper.startUsbDiscovery(config, callback);
        keyInput = new OtpKeyBuffer(new OtpActivityHolder(this));
    }

    @Override
    public final void onDestroy() {
        getYubiKitManager().stopUsbDiscovery();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        OtpKeyBuffer keyBuffer = this.keyInput;
        // Reaches this same activity through the buffer's holder, which onCreate built from this.
        OtpActivity activity = (OtpActivity) keyBuffer.holder.activity;
        SparseArray<StringBuilder> buffers = keyBuffer.buffers;
        InputDevice device = event.getDevice();
        // 4176 (0x1050) is Yubico's USB vendor id
        if (device != null && device.getVendorId() == 4176) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                int deviceId = event.getDeviceId();
                // The fresh builder is only a default; it is stored for the device at the put
                // below.
                StringBuilder builder = buffers.get(deviceId, new StringBuilder());
                if (event.getKeyCode() != KeyEvent.KEYCODE_ENTER && event.getKeyCode() != KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    if (builder.length() == 0) {
                        // The first character for a device schedules a ClearBufferTask one second
                        // later and shows the wait prompt.
                        keyBuffer.handler.postDelayed(new ClearBufferTask(keyBuffer, deviceId, 2), 1000L);
                        activity.helpTextView.setText(R.string.yubikit_prompt_wait);
                    }
                    // getUnicodeChar returns 0 for keys with no character, so such keys append a
                    // NUL; typing c, c, b gives "ccb".
                    buffers.put(deviceId, builder.append((char) event.getUnicodeChar()));
                    return true;
                }
                // An Enter with nothing buffered returns an empty string as the OTP.
                String otp = builder.toString();
                Intent intent = new Intent();
                intent.putExtra("otp", otp);
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                // The device's buffer is dropped so its next OTP starts empty.
                buffers.delete(deviceId);
            }
            return true;
        }
        return false;
    }

}
