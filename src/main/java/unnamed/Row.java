/*
 * Keeps the array it is passed; nothing is checked or converted.
 */
package unnamed;

/** A table row: its column values in the order its EntityWriter's SQL binds them. */
public class Row {
    public final Object[] values;

    public Row(Object... values) {
        this.values = values;
    }
}
