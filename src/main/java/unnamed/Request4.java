/*
 * A typed Row with no fields of its own; values pass straight through.
 */
package unnamed;

/** A row that a Step4's worker writes. */
public final class Request4 extends Row {
    public Request4(Object... values) {
        super(values);
    }
}
