/*
 * Wraps the Signals handler passed in; code that wakes the loop calls signal on it with an int
 * message code.
 */
package unnamed;

/**
 * The playback loop that a refresh wakes (media3's ExoPlayerImplInternal): messages go to its
 * handler.
 */
public class RefreshHost {
    public final Signals handler;

    public RefreshHost(Signals handler) {
        this.handler = handler;
    }

    public interface Signals {
        void signal(int what);
    }
}
