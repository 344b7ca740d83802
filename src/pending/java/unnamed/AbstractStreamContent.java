package unnamed;

import java.io.IOException;

public abstract class AbstractStreamContent implements StreamContent {
    public final ContentType contentType;
    /**
     * -1 means the length has not been computed or is unknown.
     */
    public long length = -1;

    public AbstractStreamContent(String type) {
        this.contentType = type == null ? null : new ContentType(type);
    }

    // Computes the length once by writing the content to a byte counter; -1 when the content is not retryable.
    @Override
    public final long getLength() throws IOException {
        long length = this.length;
        long computed = -1;
        // A stored -1 is rechecked on every call, so only a retryable content's length is cached.
        if (length == -1) {
            if (retryable()) {
                ByteCounter byteCounter = new ByteCounter(0);
                try {
                    // The content is written once to the counter, which is closed even if writeTo
                    // throws. A throw leaves length at -1.
                    writeTo(byteCounter);
                } finally {
                    byteCounter.close();
                }
                computed = byteCounter.count;
            }
            this.length = computed;
            return computed;
        }
        return length;
    }

    @Override
    public final String getType() {
        String type;
        ContentType contentType = this.contentType;
        if (contentType == null) {
            type = null;
        } else {
            type = contentType.value();
        }
        return type;
    }

    @Override
    public boolean retryable() {
        return true;
    }
}
