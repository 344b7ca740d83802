// Stand-in for a Google Mobile Ads tracker (of the tracker runner).
package unnamed;

public interface AdTracker {
}
