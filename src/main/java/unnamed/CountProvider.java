/*
 * Single getter whose int result callers use in their bounds checks.
 */
package unnamed;

/** The parent's start edge for a bounds check. */
public interface CountProvider {
    int getCount();
}
