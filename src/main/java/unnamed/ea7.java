package unnamed;

/**
 * A library request source (shrunk name); its calls are not in this copy.
 */
public interface ea7 {
}
