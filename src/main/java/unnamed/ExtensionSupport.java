package unnamed;

/**
 * Handling of message extensions; the lite runtime here has none.
 */
public final class ExtensionSupport {
}
