/*
 * Deprecated PIV subclass of the core InvalidPinException, so catching the core type also catches
 * this one.
 */
package com.yubico.yubikit.piv;

@Deprecated
public class InvalidPinException extends com.yubico.yubikit.core.application.InvalidPinException {

    public InvalidPinException(String message) {
        super(message);
    }
}
