package unnamed;

/** What a MessageListener callback is told about where the message arose. Nothing is called on it. */
public interface ListenerContext {
}
