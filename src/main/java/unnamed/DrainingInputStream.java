package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the wrapped stream to its end before closing it.
 */
public final class DrainingInputStream extends FilterInputStream {
    public boolean closed = false;

    public DrainingInputStream(InputStream is) {
        super(is);
    }

    @Override
    public void close() throws IOException {
        if(closed || in == null)
            return;
        try {
            {
                final int bufferSize = 8192;
                //noinspection MismatchedReadAndWriteOfArray
                final byte[] buf = new byte[8192];
                while (read(buf) != -1) {
                }
            }
        }finally {
            // Set even if draining fails, so close is not retried; the wrapped stream is closed
            // either way.
            closed = true;
            in.close();
        }
    }
}
