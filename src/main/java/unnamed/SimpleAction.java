/*
 * run does nothing, so posting it marks the end of the countdown without side effects.
 */
package unnamed;

/**
 * Kind 4: the end of the "just recorded" close button's countdown ring. The cell closes by its own
 * timer, so nothing more is done here.
 */
public final class SimpleAction implements Runnable {
    public final int kind;

    public SimpleAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
