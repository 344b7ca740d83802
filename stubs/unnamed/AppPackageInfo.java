// Stand-in for Google Mobile Ads' app info: the package the ads client runs for.
package unnamed;

public final class AppPackageInfo {
    public final String packageName;

    public AppPackageInfo(String packageName) {
        this.packageName = packageName;
    }
}
