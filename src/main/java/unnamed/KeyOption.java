package unnamed;

/** The usage options a public key was made with. */
public final class KeyOption {
}
