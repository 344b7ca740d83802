/*
 * Holds the description of one component: an optional name, the DependencyKey interfaces it
 * provides, its dependencies, instantiation and type codes, the factory that produces it, and
 * exported interfaces. The three sets are stored behind unmodifiable wrappers. Builders for more
 * complex components come from builderForKey or builderForClass. createComponent wraps an existing
 * instance with no dependencies.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int componentType;
    public final ComponentFactory factory;
    public final Set exportedInterfaces;

    /**
     * Sets passed in are wrapped, not copied here, so callers hand over fresh sets, as
     * createComponent does.
     */
    public Component(String name, Set interfaces, Set dependencies, int instantiation, int componentType, ComponentFactory factory, Set exportedInterfaces) {
        this.name = name;
        this.interfaces = DesugarCollections.unmodifiableSet(interfaces);
        this.dependencies = DesugarCollections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.componentType = componentType;
        this.factory = factory;
        this.exportedInterfaces = DesugarCollections.unmodifiableSet(exportedInterfaces);
    }

    public static ComponentBuilder builderForKey(DependencyKey key) {
        return new ComponentBuilder(key);
    }

    public static ComponentBuilder builderForClass(Class cls) {
        return new ComponentBuilder(cls);
    }

    /**
     * The result has a null name, no dependencies or exported interfaces, instantiation and type
     * codes 0, and a ConstantComponentFactory built from the given instance.
     */
    public static Component createComponent(Object instance, Class primaryInterface, Class... additionalInterfaces) {
        HashSet interfaceSet = new HashSet();
        HashSet dependencySet = new HashSet();
        HashSet exportedSet = new HashSet();
        // The primary interface is added without the null check that each additional interface
        // gets; duplicate interfaces collapse into one key in the set.
        interfaceSet.add(DependencyKey.fromClass(primaryInterface));
        for (Class additionalInterface : additionalInterfaces) {
            Checks.checkNotNull(additionalInterface, "Null interface");
            interfaceSet.add(DependencyKey.fromClass(additionalInterface));
        }
        ComponentFactory instanceFactory = new ConstantComponentFactory(instance, 1);
        return new Component(null, new HashSet(interfaceSet), new HashSet(dependencySet), 0, 0, instanceFactory, exportedSet);
    }

    @Override
    public final String toString() {
        // For one interface and no dependencies this gives "Component<[key]>{0, type=0, deps=[]}".
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.instantiation + ", type=" + this.componentType + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
