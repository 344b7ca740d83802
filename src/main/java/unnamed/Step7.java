/*
 * Row subclass that passes its column values straight to Row's constructor.
 */
package unnamed;

/** A row that a WorkSpecAccess's worker writes. */
public final class Step7 extends Row {
    public Step7(Object... values) {
        super(values);
    }
}
