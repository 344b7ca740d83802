/*
 * Called once per flush, after the delete, with the number of rows still stored.
 */
package unnamed;

/** Hears how many buffered ad pings are left after a flush. */
public interface PingCallback {
    void onFlushed(int remaining);
}
