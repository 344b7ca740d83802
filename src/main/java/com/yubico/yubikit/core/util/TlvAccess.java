/*
 * Placed in YubiKit's util package so callers outside it can reach Tlv.parseFrom through one
 * static forwarder.
 */
package com.yubico.yubikit.core.util;

import java.nio.ByteBuffer;

/** Reaches YubiKit's package-private Tlv.parseFrom, which reads one record from a buffer. */
public final class TlvAccess {
    public static Tlv parseFrom(ByteBuffer buffer) {
        return Tlv.parseFrom(buffer);
    }
}
