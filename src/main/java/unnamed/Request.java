/*
 * Adds nothing to Row; the column values pass to it unchanged, in binding order.
 */
package unnamed;

/** A row that a TaskRunner's worker writes. */
public final class Request extends Row {
    public Request(Object... values) {
        super(values);
    }
}
