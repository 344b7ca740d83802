/*
 * Immutable pair. The object is untyped, so the MIME type is what tells a reader how to treat it.
 */
package unnamed;

/** What a content pipe is opened on: the object and its MIME type. */
public final class PipeSource {
    public final Object object;
    public final String objectMimeType;

    public PipeSource(Object object, String objectMimeType) {
        this.object = object;
        this.objectMimeType = objectMimeType;
    }
}
