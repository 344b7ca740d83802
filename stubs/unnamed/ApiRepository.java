// Stand-in for Google Mobile Ads' API repository: a transport and the app it speaks for.
package unnamed;

public final class ApiRepository {
    public final Transport transport;
    public final AppPackageInfo appInfo;

    public ApiRepository(Transport transport, AppPackageInfo appInfo) {
        this.transport = transport;
        this.appInfo = appInfo;
    }
}
