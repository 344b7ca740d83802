package unnamed;

/**
 * A Google Mobile Ads signal source (shrunk name): its task id and the future of its signal.
 */
public interface au5 {
    int getTaskId();

    wg1 buildFuture();
}
