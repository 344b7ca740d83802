/*
 * Holds the EntityWriter that writes the table's Request rows, fixed at construction.
 */
package unnamed;

/** A table's access: its worker writes the Request rows. */
public final class TaskRunner {
    public final EntityWriter worker;

    public TaskRunner(EntityWriter worker) {
        this.worker = worker;
    }
}
