/*
 * A single callback taking the referrer string, which may be null.
 */
package unnamed;

/** Receives the install referrer, or null when it could not be read. */
public interface ReferrerCallback {
    void onReferrerReceived(String referrer);
}
