package unnamed;

/**
 * Seeds shared by the hash functions.
 */
public final class Hashing {
    // Differs between runs, like a per-process seed.
    public static final int GOOD_FAST_HASH_SEED = (int) System.currentTimeMillis();
}
