/*
 * Adapts a DocumentFile to the activation framework's DataSource, so code that takes a DataSource
 * can read the file's contents. The content type and name are fixed at construction.
 */
package unnamed;

import javax.activation.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Read-only attachment backed by a DocumentFile, with a fixed content type and name.
 */
public final class ContentStreamSource implements DataSource {
    public final DocumentFile stream;
    public final String contentType;
    public final String name;

    public ContentStreamSource(DocumentFile stream, String contentType, String name) {
        this.stream = stream;
        this.contentType = contentType;
        this.name = name;
    }

    @Override
    public final String getContentType() {
        return this.contentType;
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        return this.stream.openInputStream();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final OutputStream getOutputStream() {
        return null;
    }
}
