package unnamed;

/** The registry a ProxyCache is kept for. Nothing is called on it. */
public interface ProxyRegistry {
}
