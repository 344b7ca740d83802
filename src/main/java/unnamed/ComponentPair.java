/*
 * Immutable pair of a GoogleSignInHelper and a SecondaryHandle, with no logic of its own.
 */
package unnamed;

public final class ComponentPair {
    public final GoogleSignInHelper first;
    public final SecondaryHandle second;

    public ComponentPair(GoogleSignInHelper first, SecondaryHandle second) {
        this.first = first;
        this.second = second;
    }
}
