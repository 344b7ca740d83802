/*
 * done starts false; compareAndSet(false, true) on it succeeds for exactly one caller, however
 * many of them race.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Lets one of several racing results through. */
public final class OnceGuard {
    public final AtomicBoolean done = new AtomicBoolean();
}
