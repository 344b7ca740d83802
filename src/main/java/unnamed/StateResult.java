package unnamed;

/** The result a StateListener receives. Nothing is called on it. */
public interface StateResult {
}
