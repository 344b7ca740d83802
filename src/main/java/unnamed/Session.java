package unnamed;

/** A session opened by a session factory. */
public interface Session {
}
