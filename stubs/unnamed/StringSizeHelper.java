// Stand-in for Google Mobile Ads' string size helper: the length of fixed text plus a number's digits
// plus a string.
package unnamed;

public final class StringSizeHelper {
    public static int computeStringSize(int fixedLength, int numberLength, String text) {
        return fixedLength + numberLength + String.valueOf(text).length();
    }
}
