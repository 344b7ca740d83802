package unnamed;

/**
 * A Google Mobile Ads signal future (shrunk name; see ResultFuture).
 */
public class wg1 extends ResultFuture {
}
