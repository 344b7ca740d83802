/*
 * Implementations write into a stream the caller provides and let any IOException pass out to the
 * caller.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes an object's data of a MIME type into a stream (the writer side of a content pipe). */
public interface ObjectStreamWriter {
    void writeTo(Object object, String mimeType, OutputStream output) throws IOException;
}
