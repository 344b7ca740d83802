/*
 * Gives a hash-function type value semantics: every instance equals any other, hash codes come
 * from the class alone, and toString names murmur3_128 with seed 0.
 */
package unnamed;

import java.io.Serializable;

public final class Murmur3128HashFunction extends AbstractHashFunction implements Serializable {
    public static final int SEED;
    private static final long serialVersionUID = 0L;

    static {
        SEED = 0;
        int sharedValue = Hashing.GOOD_FAST_HASH_SEED;
    }

    @Override
    public final boolean equals(Object object) {
        // Any instance of this class counts as equal, consistent with the class-based hashCode.
        if((object instanceof Murmur3128HashFunction)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.getClass().hashCode();
    }

    @Override
    public final String toString() {
        return "Hashing.murmur3_128(0)";
    }
}
