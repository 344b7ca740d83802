/*
 * A Row subclass with no extra state; its values go to Row as given.
 */
package unnamed;

/** A row that a Step2's worker writes. */
public final class Request2 extends Row {
    public Request2(Object... values) {
        super(values);
    }
}
