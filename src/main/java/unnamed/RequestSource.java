package unnamed;

/**
 * A library request source; its calls are not in this copy.
 */
public interface RequestSource {
}
