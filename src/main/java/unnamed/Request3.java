/*
 * Only forwards its values to Row and keeps no state of its own.
 */
package unnamed;

/** A row that a Step3's worker writes. */
public final class Request3 extends Row {
    public Request3(Object... values) {
        super(values);
    }
}
