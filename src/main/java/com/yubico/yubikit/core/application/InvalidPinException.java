/*
 * CommandException subtype for PIN rejection, carrying only the message passed to its constructor.
 */
package com.yubico.yubikit.core.application;

public class InvalidPinException extends CommandException {

    public InvalidPinException(String message) {
        super(message);
    }
}
