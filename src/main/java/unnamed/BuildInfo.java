/*
 * Holds the Play services client library version as a constant string.
 */
package unnamed;

/** The version of the Play services client library making a call. */
public final class BuildInfo {
    public static final String version = "23.0.0";
}
