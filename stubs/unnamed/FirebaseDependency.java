// Stand-in for FirebaseApp as a component (firebase-common): the app's options.
package unnamed;

public interface FirebaseDependency {
    Object getOptions();
}
