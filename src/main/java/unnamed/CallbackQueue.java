/*
 * Pairs a linked-list queue with a fixed array of recording players.
 */
package unnamed;

import java.util.LinkedList;

public final class CallbackQueue {
    public final LinkedList queue = new LinkedList();
    public final RecordingPlayer[] players;

    public CallbackQueue(RecordingPlayer[] players) {
        this.players = players;
    }
}
