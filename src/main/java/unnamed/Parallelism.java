/*
 * Rejects a level below 1 with an IllegalArgumentException naming the value: 0 and negatives fail,
 * and 1 and above pass.
 */
package unnamed;

public final class Parallelism {

    public static void check(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
