/*
 * Immutable holder of the EntityWriter, fixed at construction.
 */
package unnamed;

/** A table's access: its worker writes the Step9 rows. */
public final class Step8 {
    public final EntityWriter worker;

    public Step8(EntityWriter worker) {
        this.worker = worker;
    }
}
