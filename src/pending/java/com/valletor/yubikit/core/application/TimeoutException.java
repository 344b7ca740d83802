package com.valletor.yubikit.core.application;

public class TimeoutException extends CommandException {

    /**
     * Protected, so only subclasses or package code can create it. The message is always null.
     */
    protected TimeoutException() {
        super(null);
    }
}
