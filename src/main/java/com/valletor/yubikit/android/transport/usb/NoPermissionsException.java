/*
 * IOException subtype with only a message constructor, so handlers for general I/O failures also
 * catch it.
 */
package com.valletor.yubikit.android.transport.usb;

import java.io.IOException;

public class NoPermissionsException extends IOException {

    static final long serialVersionUID = 1L;

    public NoPermissionsException(String message) {
        super(message);
    }
}
