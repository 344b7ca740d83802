// Stand-in for Google Mobile Ads' thread body wrapper (kind 2): the thread runs the given work.
package unnamed;

public final class WrappedRunnable implements Runnable {
    public final Runnable runnable;
    public final int kind;

    public WrappedRunnable(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.runnable.run();
    }
}
