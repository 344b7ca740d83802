/*
 * Runs on a smart-card connection opened by YubiKit's prompt. It selects an application, issues a
 * file command, reads the file, parses the NDEF message the file holds, and keeps the text of the
 * first record after its last '#'. Every step runs in one try block, so the result is either
 * RESULT_OK with the code or a failure code carrying the exception.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.os.Bundle;

import com.yubico.yubikit.android.ui.YubiKeyPromptConnectionAction;
import com.yubico.yubikit.core.application.CommandState;
import com.yubico.yubikit.core.smartcard.Apdu;
import com.yubico.yubikit.core.smartcard.SmartCardConnection;
import com.yubico.yubikit.core.smartcard.SmartCardProtocol;
import com.yubico.yubikit.core.util.Pair;

import java.util.Arrays;

/**
 * For OtpActivity: reads the OTP that a YubiKey held to NFC gives in its NDEF record, and returns
 * it in the "otp" extra (or the failure in the "error" extra).
 */
public final class OtpCommandHandler extends YubiKeyPromptConnectionAction<SmartCardConnection> {
    /**
     * The application id passed to select, which must come before the file commands below.
     */
    public static final byte[] NDEF_AID = {(byte) 0xD2, 0x76, 0x00, 0x00, (byte) 0x85, 0x01, 0x01};

    public OtpCommandHandler() {
        super(SmartCardConnection.class);
    }

    @Override
    protected Pair<Integer, Intent> onYubiKeyConnection(SmartCardConnection connection, Bundle extras, CommandState commandState) {
        Intent intent = new Intent();
        try {
            SmartCardProtocol protocol = new SmartCardProtocol(connection);
            protocol.select(NDEF_AID);
            // The reply is discarded; this command only has to run before the read.
            protocol.sendAndReceive(new Apdu(0x00, 0xA4, 0x00, 0x0C, new byte[]{(byte) 0xE1, 0x04}));
            // The whole reply of this command is the file that is parsed below.
            byte[] file = protocol.sendAndReceive(new Apdu(0x00, 0xB0, 0x00, 0x00, null));
            // The NDEF file starts with the two-byte length of its message.
            int length = ((file[0] & 0xFF) << 8) | (file[1] & 0xFF);
            // For example, a file starting 00 1A gives a length of 26, so bytes 2 through 27 form
            // the message; if the reply is shorter, copyOfRange pads it with zeros.
            NdefMessage message = new NdefMessage(Arrays.copyOfRange(file, 2, 2 + length));
            Uri uri = message.getRecords()[0].toUri();
            // A record with no URI form falls back to its raw payload, decoded with the platform's
            // default charset.
            String text = uri != null ? uri.toString() : new String(message.getRecords()[0].getPayload());
            // Keeps what follows the last '#': "abc#def" gives "def", and text with no '#' is kept
            // whole, since -1 + 1 is 0.
            intent.putExtra("otp", text.substring(text.lastIndexOf('#') + 1));
            return new Pair<>(Activity.RESULT_OK, intent);
        } catch (Exception e) {
            intent.putExtra("error", e);
            // RESULT_FIRST_USER + 1 is 2, which is distinct from RESULT_OK (-1) and
            // RESULT_CANCELED (0).
            return new Pair<>(Activity.RESULT_FIRST_USER + 1, intent);
        }
    }
}
