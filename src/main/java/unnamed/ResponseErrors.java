/*
 * fail always throws BadResponseException carrying the message, so a call to it never returns
 * normally.
 */
package unnamed;

import com.yubico.yubikit.core.application.BadResponseException;

/** Rejects a malformed response from the key. */
public final class ResponseErrors {
    public static void fail(String message) throws BadResponseException {
        throw new BadResponseException(message);
    }
}
