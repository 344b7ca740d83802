/*
 * Immutable holder of one EntityWriter, fixed at construction.
 */
package unnamed;

/** A table's access: its worker writes the Request3 rows. */
public final class Step3 {
    public final EntityWriter worker;

    public Step3(EntityWriter worker) {
        this.worker = worker;
    }
}
