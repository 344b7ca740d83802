/*
 * Keeps a reference to one cell's switch listener, so a later sign-in result can reach it.
 */
package unnamed;

/** Holds the switch listener of the backup cell whose account a provider's sign-in result updates. */
public final class BackupCellHolder {
    public final CheckChangeListener owner;

    public BackupCellHolder(CheckChangeListener owner) {
        this.owner = owner;
    }
}
