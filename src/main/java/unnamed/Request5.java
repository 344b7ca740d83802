/*
 * Forwards the column values to Row unchanged and declares nothing else.
 */
package unnamed;

/** A row that a Step5's worker writes. */
public final class Request5 extends Row {
    public Request5(Object... values) {
        super(values);
    }
}
