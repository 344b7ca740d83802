/*
 * Byte sink contract: takes byteCount bytes from an okio Buffer, and supports flush, timeout and
 * close.
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

public interface DataSink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);
    @Override
    void flush();
    public Timeout timeout();
    @Override
    void close();
}
