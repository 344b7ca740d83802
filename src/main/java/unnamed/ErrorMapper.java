/*
 * Guava Function that turns a Throwable into a fallback value after reporting it. The type given
 * at construction selects the code passed to ErrorReporter.reportError and whether the result is
 * EmptyResults.create() or an empty byte array.
 */
package unnamed;

import com.google.common.base.Function;

public final class ErrorMapper implements Function {
    public final int type;
    public final ErrorReporter reporter;

    public ErrorMapper(ErrorReporter reporter, int type) {
        this.type = type;
        this.reporter = reporter;
    }

    // Reports the failure with its code and returns an empty fallback result.
    @Override
    public final Object apply(Object o) {
        int type = this.type;
        // The input must be a Throwable, or the cast fails with ClassCastException.
        Throwable e = (Throwable) o;
        // Types 0 and 5 use 15308, and any type above 7 uses 20308, all with empty results; 1 and
        // 2 use 15310, 3 and 4 use 15309, 6 uses 20310 and 7 uses 20309, each returning zero
        // bytes.
        switch (type) {
            case 0:
                reporter.reportError(15308, e);
                return EmptyResults.create();
            case 1:
                reporter.reportError(15310, e);
                return new byte[0];
            case 2:
                reporter.reportError(15310, e);
                return new byte[0];
            case 3:
                reporter.reportError(15309, e);
                return new byte[0];
            case 4:
                reporter.reportError(15309, e);
                return new byte[0];
            case 5:
                reporter.reportError(15308, e);
                return EmptyResults.create();
            case 6:
                reporter.reportError(20310, e);
                return new byte[0];
            case 7:
                reporter.reportError(20309, e);
                return new byte[0];
            default:
                reporter.reportError(20308, e);
                return EmptyResults.create();
        }
    }
}
