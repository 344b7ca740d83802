/*
 * The two default methods call each other, so an implementor must override at least one of them.
 * Either name then reaches the override.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Gives the icon of a cluster of map markers (android-maps-extensions' cluster options provider).
 * The map pieces name the call two ways; an implementor overrides one of them.
 */
public interface ClusterIconGenerator {
    /**
     * If neither method is overridden, each default calls the other until the stack overflows.
     */
    default ClusterIconResult computeLayout(ArrayList markers) {
        return generateIcon(markers);
    }

    default ClusterIconResult generateIcon(ArrayList markers) {
        return computeLayout(markers);
    }
}
