/*
 * Enum singleton whose get() returns the INSTANCE constant itself.
 */
package unnamed;

/** A binding that needs nothing: it provides the same stateless instance, itself. */
public enum StaticProvider implements ValueProvider {
    INSTANCE;

    @Override
    public Object get() {
        return this;
    }
}
