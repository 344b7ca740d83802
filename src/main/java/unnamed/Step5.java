/*
 * Immutable holder of one EntityWriter, fixed at construction.
 */
package unnamed;

/** A table's access: its worker writes the Request5 rows. */
public final class Step5 {
    public final EntityWriter worker;

    public Step5(EntityWriter worker) {
        this.worker = worker;
    }
}
