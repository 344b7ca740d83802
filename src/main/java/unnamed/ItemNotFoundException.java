package unnamed;

/**
 * A remote item that could not be read (no content stream).
 */
public class ItemNotFoundException extends Exception {
}
