package com.valletor.yubikit.core.application;

import com.yubico.yubikit.core.application.CommandException;

/**
 * Command failure built from a message together with its underlying cause.
 */
public class ApplicationNotAvailableException extends CommandException {

    public ApplicationNotAvailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
