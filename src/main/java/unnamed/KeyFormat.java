package unnamed;

/** The encoding a public key's bytes were given in. */
public final class KeyFormat {
}
