/*
 * The constructor turns the enabled flag into the dialog's choice index.
 */
package unnamed;

/** The choice of an enabled/disabled dialog: 0 for enabled, 1 for disabled. */
public final class SelectionHolder {
    public int index;

    public SelectionHolder(boolean enabled) {
        this.index = enabled ? 0 : 1;
    }
}
