package unnamed;

/**
 * Subclasses act on the ServiceClient; handle returns nothing.
 */
public abstract class ResultHandler {

    public abstract void handle(ServiceClient client);
}
