/*
 * A Callable for an executor; every call builds a new ContentSignal of null, false and 0 whatever
 * the target and kind, and it never throws.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * The work of a Google Mobile Ads content signal (kind 15 on a ContentResolver, kinds
 * 18, 21 and 22 on their DeferredQueryTask). What each kind reads is not in this copy, so it gives the
 * empty signal.
 */
public final class ContentSignalQuery implements Callable {
    public final Object target;
    public final int kind;

    public ContentSignalQuery(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new ContentSignal(null, false, 0);
    }
}
