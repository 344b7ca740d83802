/*
 * Equality depends on class alone: any two instances are equal, and the hash is the class's own
 * hash, so it agrees with equals.
 */
package unnamed;

/** Play services' Api.ApiOptions.NoOptions: an API that takes no options; all are equal. */
public final class DefaultImpl implements Defaults {
    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultImpl;
    }

    @Override
    public int hashCode() {
        return DefaultImpl.class.hashCode();
    }
}
