// Stand-in for Firebase's factory of an existing instance (firebase-components, Component.of): kind 1
// hands out the instance it was given.
package unnamed;

public final class ConstantComponentFactory implements ComponentFactory {
    public final Object value;
    public final int kind;

    public ConstantComponentFactory(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object create(ComponentLookup container) {
        return this.value;
    }
}
