/*
 * Bundles the output stream with the two encoder maps so nested encoding can reach all of them;
 * all three are fixed at construction.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Map;

/** Where an object encoder writes: the stream, and the encoders for nested objects and values. */
public final class EncoderContext {
    public final OutputStream out;
    public final Map objectEncoders;
    public final Map valueEncoders;

    public EncoderContext(OutputStream out, Map objectEncoders, Map valueEncoders) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }
}
