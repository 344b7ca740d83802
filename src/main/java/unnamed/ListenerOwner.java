package unnamed;

/** The owner that a ListenerRegistry is kept for. Nothing is called on it. */
public interface ListenerOwner {
}
