package unnamed;

/**
 * Small text helpers.
 */
public final class FormatUtils {
    /** A builder holding text followed by separator, unless text already ends with it. */
    public static StringBuilder withTrailingSeparator(String text, String separator) {
        final StringBuilder builder = new StringBuilder(text);
        if (!text.endsWith(separator)) {
            builder.append(separator);
        }
        return builder;
    }
}
