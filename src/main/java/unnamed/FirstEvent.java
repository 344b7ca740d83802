package unnamed;

/** The event a FirstEventListener receives. Nothing is called on it. */
public interface FirstEvent {
}
