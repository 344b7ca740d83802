package unnamed;

/** The settings a context holder is built with. */
public final class HolderSettings {
}
