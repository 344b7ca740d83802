// Stand-in for a Google Play services API object (gms' GoogleApi) as its remote calls read it: the
// calling app's package name.
package unnamed;

public class ApiConnection {
    public final String packageName;

    public ApiConnection(String packageName) {
        this.packageName = packageName;
    }
}
