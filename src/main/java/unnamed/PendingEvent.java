package unnamed;

/** An event waiting to be posted to a dispatcher's subscriber; it is its own lock. */
public interface PendingEvent {
}
