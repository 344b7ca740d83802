package unnamed;

/**
 * A Google Mobile Ads signal future (see ResultFuture).
 */
public class AdsFuture extends ResultFuture {
}
