// Stand-in for Google Mobile Ads' immediate future: completed with its value when made.
package unnamed;

public final class ImmediateFuture extends ResultFuture {
    public ImmediateFuture(Object value) {
        set(value);
    }
}
