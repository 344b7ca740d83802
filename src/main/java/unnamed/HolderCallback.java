package unnamed;

/** Hears about the holders a factory builds. */
public interface HolderCallback {
}
