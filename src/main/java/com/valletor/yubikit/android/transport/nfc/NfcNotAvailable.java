/*
 * Checked exception reporting that NFC cannot be used, carrying a message and a caller-set
 * disabled flag.
 */
package com.valletor.yubikit.android.transport.nfc;

public class NfcNotAvailable extends Exception {

    static final long serialVersionUID = 1;
    public final boolean disabled;

    public NfcNotAvailable(String message, boolean disabled) {
        super(message);
        this.disabled = disabled;
    }
}
