/*
 * Static helpers only: plain string joins, and the shift between 1-based int enum values and
 * 0-based ordinals.
 */
package unnamed;

/**
 * Shared static string and constant helpers.
 */
public final class MessageFormatter {

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** The builder's text followed by a name and its value. */
    public static String formatPair(StringBuilder builder, String name, String value) {
        // The builder itself keeps the appended text, so reusing it adds to what is already there.
        return builder.append(name).append(value).toString();
    }

    /** The 0-based ordinal of a 1-based state constant (1 gives 0); 0 is no state. */
    public static int ordinalOf(int state) {
        if (state == 0) {
            throw new IllegalArgumentException("no state");
        }
        // State 3 gives 2; only 0 is turned away.
        return state - 1;
    }

    /** The constants of an enum kept as ints: 1..count (a constant's ordinal is its value - 1). */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // values(3) gives {1, 2, 3}, and a count of 0 gives an empty array.
            values[i] = i + 1;
        }
        return values;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
