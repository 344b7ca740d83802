/*
 * One constant; the private constructor keeps anyone from instantiating it.
 */
package unnamed;

/** The log tag of the result subscriber. */
public final class LogTags {
    public static final String tag = "ResultSubscriber";

    private LogTags() {
    }
}
