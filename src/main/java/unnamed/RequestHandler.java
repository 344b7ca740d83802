package unnamed;

/**
 * A library request handler; the calls its implementations supply are not in this copy.
 */
public interface RequestHandler {
}
