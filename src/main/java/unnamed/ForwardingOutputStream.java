/*
 * Every call goes straight to target, which must be set before first use; close also closes
 * target.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes through to its target stream. */
public final class ForwardingOutputStream extends OutputStream {
    public OutputStream target;

    @Override
    public void write(int b) throws IOException {
        this.target.write(b);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        // The array is passed on whole, instead of byte by byte as OutputStream's default would
        // do.
        this.target.write(data, offset, length);
    }

    @Override
    public void flush() throws IOException {
        this.target.flush();
    }

    @Override
    public void close() throws IOException {
        this.target.close();
    }
}
