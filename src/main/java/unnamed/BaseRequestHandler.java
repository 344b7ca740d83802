/*
 * Abstract base for RequestHandler implementations; it adds no members of its own.
 */
package unnamed;

public abstract class BaseRequestHandler implements RequestHandler {
}
