/*
 * Callbacks a fling driver uses: start a fling by velocity, read the scroll factor, report scrolls
 * and state changes, and stop.
 */
package unnamed;

/** The target of a differential-motion fling (androidx.core's NestedScrollView): it starts and stops the fling. */
public interface FlingTarget {
    boolean fling(float velocity);

    float getVerticalScrollFactor();

    void onScroll(int scrollY, float verticalScrollFactor);

    void onScrollStateChanged(int newState);

    void abortAnimation();
}
