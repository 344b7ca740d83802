package unnamed;

/**
 * Appends parts to a builder sized by the caller and returns the text.
 */
public final class TextJoiner {

    public static String join(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String concat(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
