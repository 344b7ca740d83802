/*
 * Combines three ValueProviders: every get asks all three afresh, in module, first, second order,
 * and returns their values in a new three-element array each time.
 */
package unnamed;

/** Provides the values of its three parts together, in order. */
public final class CompositeProvider implements ValueProvider {
    public final ValueProvider module;
    public final ValueProvider first;
    public final ValueProvider second;

    public CompositeProvider(ValueProvider module, ValueProvider first, ValueProvider second) {
        this.module = module;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        return new Object[]{this.module.get(), this.first.get(), this.second.get()};
    }
}
