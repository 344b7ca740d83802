/*
 * Encodes a single object into an EncoderContext and may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Writes one object into an encoder context. */
public interface ValueEncoder {
    void encode(Object obj, EncoderContext context) throws IOException;
}
