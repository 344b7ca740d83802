package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Read-only attachment backed by a StorageFile, with a fixed content type and name.
 */
public final class ContentStreamSource implements AttachmentSource {
    public final StorageFile stream;
    public final String contentType;
    public final String name;

    public ContentStreamSource(StorageFile stream, String contentType, String name) {
        this.stream = stream;
        this.contentType = contentType;
        this.name = name;
    }

    @Override
    public final String getContentType() {
        return this.contentType;
    }

    @Override
    public final InputStream getInputStream() {
        return this.stream.openInputStream();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Writing is not supported. Callers get null, not an exception.
     */
    @Override
    public final OutputStream getOutputStream() {
        return null;
    }
}
