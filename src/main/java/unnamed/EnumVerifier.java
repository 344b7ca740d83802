/*
 * ANY is one shared instance whose check ignores its argument and always answers true.
 */
package unnamed;

/**
 * Tells whether a number read from the wire is a value of an enum. ANY stands where the enum's
 * values are not known, and accepts every number.
 */
public final class EnumVerifier {
    public static final EnumVerifier ANY = new EnumVerifier();

    public boolean isInRange(int number) {
        return true;
    }
}
