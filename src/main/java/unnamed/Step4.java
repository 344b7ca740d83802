/*
 * Immutable holder of one EntityWriter, fixed at construction.
 */
package unnamed;

/** A table's access: its worker writes the Request4 rows. */
public final class Step4 {
    public final EntityWriter worker;

    public Step4(EntityWriter worker) {
        this.worker = worker;
    }
}
