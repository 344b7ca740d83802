/*
 * The idle load state, which passes 0 to LoadState's constructor.
 */
package unnamed;

/** Nothing is loading. */
public final class IdleState extends LoadState {
    public IdleState() {
        super(0);
    }
}
