// Stand-in for Google Mobile Ads' completed signal future: EMPTY has completed with no value.
package unnamed;

public final class CompletedTask {
    public static final Task5 EMPTY = new ImmediateFuture(null);
}
