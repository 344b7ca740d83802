/*
 * Holds one object, fixed at construction, and returns that same reference from every get call.
 */
package unnamed;

/** Provides the same instance every time (a Dagger instance factory). */
public final class ValueBox implements InstanceProvider {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
