/*
 * CommandException with a null message, constructible only by subclasses or same-package classes.
 */
package com.valletor.yubikit.core.fido;

import com.yubico.yubikit.core.application.CommandException;

public class CtapException extends CommandException {

    protected CtapException() { super(null); }
}
