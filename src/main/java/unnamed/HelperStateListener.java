/*
 * A single-method callback. HelperStateHandler receives the helper's JSON text here, or null when
 * the wait timed out.
 */
package unnamed;

/** Receives the state the helper app broadcast ("helperState"). */
public interface HelperStateListener {
    void accept(String state);
}
