/*
 * Base for HTTP content that parses its media type once from a string and measures its own length
 * by writing itself to a counting stream. Subclasses supply writeTo, and getLength keeps the count
 * in length so that later calls skip the extra write.
 */
package unnamed;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpMediaType;
import com.google.common.io.ByteStreams;
import com.google.common.io.CountingOutputStream;

import java.io.IOException;

public abstract class AbstractStreamContent implements HttpContent {
    public final HttpMediaType contentType;
    /**
     * -1 means the length has not been measured yet.
     */
    public long length = -1;

    public AbstractStreamContent(String type) {
        this.contentType = type == null ? null : new HttpMediaType(type);
    }

    // Computes the length once by writing the content to a byte counter; -1 when the content is not retryable.
    @Override
    public final long getLength() throws IOException {
        long length = this.length;
        long computed = -1;
        if (length == -1) {
            if (retrySupported()) {
                // The count comes from a real writeTo into a stream that discards bytes. The
                // content is written again when it is sent, so only retryable content is measured.
                CountingOutputStream byteCounter = new CountingOutputStream(ByteStreams.nullOutputStream());
                try {
                    writeTo(byteCounter);
                } finally {
                    // The counter is closed even when writeTo throws. The exception then escapes
                    // and length stays -1.
                    byteCounter.close();
                }
                computed = byteCounter.getCount();
            }
            this.length = computed;
            return computed;
        }
        return length;
    }

    @Override
    public final String getType() {
        String type;
        HttpMediaType contentType = this.contentType;
        if (contentType == null) {
            type = null;
        } else {
            type = contentType.build();
        }
        return type;
    }

    @Override
    public boolean retrySupported() {
        return true;
    }
}
