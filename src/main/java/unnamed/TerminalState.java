/*
 * A load state that stays put once reached, carrying only its priority.
 */
package unnamed;

/** A load that has ended; it is kept once reached. */
public final class TerminalState extends LoadState {
    public TerminalState(int priority) {
        super(priority);
    }
}
