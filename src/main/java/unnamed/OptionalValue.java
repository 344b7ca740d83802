/*
 * Serializable with a fixed serialVersionUID, so the stream identity stays the same when members
 * change; the rules for presence belong to the subclasses.
 */
package unnamed;

import java.io.Serializable;

/**
 * An immutable reference that may or may not be present.
 */
public abstract class OptionalValue implements Serializable {
    private static final long serialVersionUID = 0L;

    public abstract Object get();

    public abstract boolean isPresent();

    public abstract Object orNull();
}
