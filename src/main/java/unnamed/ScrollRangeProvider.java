/*
 * A single getter that returns the scroll range as an int.
 */
package unnamed;

/** The parent's end edge for a bounds check. */
public interface ScrollRangeProvider {
    int getScrollRange();
}
