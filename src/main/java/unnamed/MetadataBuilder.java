/*
 * Two public fields that stay null until something sets them.
 */
package unnamed;

/**
 * Media metadata being built from the entries of a stream (media3's MediaMetadata.Builder).
 */
public final class MetadataBuilder {
    public String name;
    public String genre;
}
