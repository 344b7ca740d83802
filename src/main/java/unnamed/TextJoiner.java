/*
 * String-joining helpers: appendTo writes an iterator's parts with the instance's separator, while
 * the static join and concat append three or four strings to a caller's builder and return its
 * whole text.
 */
package unnamed;

/**
 * Appends parts to a builder sized by the caller and returns the text; an instance joins parts with
 * its separator.
 */
public final class TextJoiner {
    public final String separator;
    public final int kind;

    public TextJoiner(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    /** Appends the parts with the separator between them. */
    public StringBuilder appendTo(StringBuilder builder, java.util.Iterator parts) {
        // The separator is written only when another part follows, so a, b, c with separator ","
        // gives a,b,c; an empty iterator leaves the builder untouched.
        while (parts.hasNext()) {
            builder.append(parts.next());
            if (parts.hasNext()) {
                builder.append(this.separator);
            }
        }
        return builder;
    }

    /**
     * Whatever the builder already holds stays in front of the result, since nothing clears it
     * first.
     */
    public static String join(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String concat(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
