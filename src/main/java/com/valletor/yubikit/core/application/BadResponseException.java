package com.valletor.yubikit.core.application;

import com.yubico.yubikit.core.application.CommandException;

/**
 * Command failure. It takes a message, optionally with the cause that triggered it.
 */
public class BadResponseException extends CommandException {

    public BadResponseException(String message) {
        super(message);
    }

    public BadResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
