/*
 * Message-less CommandException; the protected constructor limits creation to subclasses and
 * same-package code.
 */
package com.valletor.yubikit.core.application;

import com.yubico.yubikit.core.application.CommandException;

public class TimeoutException extends CommandException {

    protected TimeoutException() {
        super(null);
    }
}
