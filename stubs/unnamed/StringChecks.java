// Stand-in for Google Mobile Ads' string checks.
package unnamed;

public final class StringChecks {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
