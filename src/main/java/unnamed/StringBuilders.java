/*
 * Appends two name/value pairs, in order, to a builder the caller passes in. build also returns
 * the builder's whole text, including anything it held before. For example, build(new
 * StringBuilder(), "w=", 3, " h=", 4) gives "w=3 h=4".
 */
package unnamed;

/** Builds a text from name and value pairs. */
public final class StringBuilders {
    public static String build(StringBuilder builder, String name1, int value1, String name2, int value2) {
        return builder.append(name1).append(value1).append(name2).append(value2).toString();
    }

    public static void appendAll(StringBuilder builder, String name1, String value1, String name2, String value2) {
        builder.append(name1).append(value1).append(name2).append(value2);
    }
}
