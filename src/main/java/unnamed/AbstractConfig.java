package unnamed;

/** Base of a client configuration; DefaultConfig keeps every default as it is. */
public abstract class AbstractConfig {
}
