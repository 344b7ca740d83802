// Stand-in for Google datatransport's critical section: work run in one database transaction's turn.
package unnamed;

public interface Executable {
    Object execute();
}
