package unnamed;

/** The settings a client holder is built from. */
public final class ClientSettings {
}
