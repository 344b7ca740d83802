// Stand-in for the Google Mobile Ads string decoder. Its texts are hidden in this copy (blanked), so
// nothing is decoded: a text is handed back as it is.
package unnamed;

public final class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
