/*
 * A process-wide slot that stays null until some caller assigns it; every reader sees the last
 * value written.
 */
package unnamed;

/** The file name a credential flow keeps its state under, once one is set. */
public final class NamedFileHolder {
    public static Object instance;
}
