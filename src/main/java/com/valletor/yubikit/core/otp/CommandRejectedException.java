/*
 * CommandException subtype without a message; its protected constructor restricts creation to
 * subclasses or this package.
 */
package com.valletor.yubikit.core.otp;

import com.yubico.yubikit.core.application.CommandException;

public class CommandRejectedException extends CommandException {

    protected CommandRejectedException() {
        super(null);
    }
}
