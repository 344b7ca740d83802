/*
 * Immutable holder of one EntityWriter, fixed at construction.
 */
package unnamed;

/** A table's access: its worker writes the Request2 rows. */
public final class Step2 {
    public final EntityWriter worker;

    public Step2(EntityWriter worker) {
        this.worker = worker;
    }
}
