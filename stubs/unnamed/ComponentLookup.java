// Stand-in for Firebase's ComponentContainer (firebase-components): where a factory finds what it needs.
package unnamed;

public interface ComponentLookup {
    Object get(Class type);

    Object getProvider(Class type);

    Object getDeferred(Class type);

    Object getDependency(DependencyKey key);
}
