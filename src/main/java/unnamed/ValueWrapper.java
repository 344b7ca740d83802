/*
 * A holder that keeps one ProvidedValue reference, set at construction.
 */
package unnamed;

/** Wraps the value a provider handed out. */
public final class ValueWrapper {
    public final ProvidedValue value;

    public ValueWrapper(ProvidedValue value) {
        this.value = value;
    }
}
