// Stand-in for Firebase's Qualified (firebase-components): the type a component is known by.
package unnamed;

public final class DependencyKey {
    public final Class type;

    public DependencyKey(Class type) {
        this.type = type;
    }

    public static DependencyKey fromClass(Class type) {
        return new DependencyKey(type);
    }

    @Override
    public boolean equals(Object other) {
        // No qualifier here; Firebase's Qualified also compares its qualifier annotation.
        return other instanceof DependencyKey && ((DependencyKey) other).type.equals(this.type);
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public String toString() {
        return this.type.getName();
    }
}
