/*
 * Both fields start at the one int given, widened to long, and stay public and writable.
 */
package unnamed;

/**
 * Delay and duration, in milliseconds, of a fade-in read from the tutorial config.
 */
public final class AnimationTiming {
    public long delay;
    public long duration;

    public AnimationTiming(int initial) {
        this.delay = initial;
        this.duration = initial;
    }
}
