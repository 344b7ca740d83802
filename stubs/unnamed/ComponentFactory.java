// Stand-in for Firebase's ComponentFactory (firebase-components): makes a component's instance from its
// container.
package unnamed;

public interface ComponentFactory {
    Object create(ComponentLookup container);
}
