package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface DataSink extends Closeable, Flushable {
    void write(DataBuffer source, long byteCount);
    @Override
    void flush();
    public TimeoutPolicy timeout();
    @Override
    void close();
}
