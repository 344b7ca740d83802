/*
 * Joins three or five strings into one new string.
 */
package unnamed;

/**
 * Static string helpers shared by the bundled library pieces.
 */
public final class TextUtil {

    public static String concat(String first, String second, String third) {
        // Sized to the exact total length, so the builder never grows; a null argument throws
        // NullPointerException on length().
        return new StringBuilder(first.length() + second.length() + third.length())
                .append(first).append(second).append(third).toString();
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        // Unlike the three-part form, this form appends a null part as the text null.
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth).toString();
    }
}
