/*
 * Holds a cluster's icon, typed only as Object, together with its anchor fraction.
 */
package unnamed;

/** A cluster's icon (a bitmap descriptor) and its anchor, the fraction of its size where it sits on the point. */
public final class ClusterIconResult {
    public Object icon;
    public float anchor;
}
