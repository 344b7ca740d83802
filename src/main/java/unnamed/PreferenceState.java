/*
 * The AtomicReference lets one thread publish a value that others read without locking; it starts
 * as null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The current value of one preference, kept up to date by a PreferenceValueRefresher. */
public final class PreferenceState {
    public final AtomicReference currentValue = new AtomicReference();
}
