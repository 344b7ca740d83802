// Stand-in for Firebase's Component.Builder (firebase-components): a component being described, from the
// type it provides.
package unnamed;

public final class ComponentBuilder {
    public final DependencyKey primaryInterface;

    public ComponentBuilder(DependencyKey primaryInterface) {
        this.primaryInterface = primaryInterface;
    }

    public ComponentBuilder(Class primaryInterface) {
        this(DependencyKey.fromClass(primaryInterface));
    }
}
