/*
 * Receives entries placed by integer index and can be cleared of them.
 */
package unnamed;

public interface EventSink {
    void clear();

    void setEntry(int i, Object obj);
}
