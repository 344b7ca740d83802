package unnamed;

/** The event a SecondEventListener receives. Nothing is called on it. */
public interface SecondEvent {
}
