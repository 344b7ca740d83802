/*
 * A single static helper: method 3 gives 2, and 0 gives -1.
 */
package unnamed;

public final class MethodKinds {

    // The runtime numbers its dynamicMethod requests from 1; the messages switch on 0-based ordinals.
    public static int ordinalOf(int method) {
        return method - 1;
    }
}
