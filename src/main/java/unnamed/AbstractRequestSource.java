/*
 * Empty abstract base class that implements RequestSource and adds no members of its own.
 */
package unnamed;

public abstract class AbstractRequestSource implements RequestSource {
}
