/*
 * Row subclass that passes its column values straight to Row's constructor.
 */
package unnamed;

/** A row that a Step8's worker writes. */
public final class Step9 extends Row {
    public Step9(Object... values) {
        super(values);
    }
}
