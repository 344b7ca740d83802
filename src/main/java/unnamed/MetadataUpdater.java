/*
 * Each entry writes its own values into the shared builder it is given.
 */
package unnamed;

/**
 * A metadata entry of a media stream that fills its values into the media metadata (media3's
 * Metadata.Entry).
 */
public interface MetadataUpdater {
    void applyTo(MetadataBuilder builder);
}
