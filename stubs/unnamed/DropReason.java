// Stand-in for Google datatransport's reasons an event is dropped.
package unnamed;

public enum DropReason {
    MAX_RETRIES_REACHED
}
