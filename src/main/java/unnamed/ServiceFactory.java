/*
 * Builds one of two service objects, chosen by which constructor set kind. The constructor taking
 * the version source second sets kind 1 and builds through ServiceBuilder. The one taking the
 * client provider second sets kind 0 and creates an AdClientService. Each create() call reads a
 * fresh context, version info and client from the sources.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.ExecutorService;

public final class ServiceFactory implements InstanceFactory {
    /**
     * Set only by the constructors: 0 selects AdClientService, and 1 falls to the default
     * ServiceBuilder path.
     */
    public final int kind;
    public final ContextSource contextSource;
    public final VersionInfoSource versionInfoSource;
    public final DependencyProvider clientProvider;

    public ServiceFactory(ContextSource contextSource, VersionInfoSource versionInfoSource, DependencyProvider clientProvider) {
        this.kind = 1;
        this.contextSource = contextSource;
        this.versionInfoSource = versionInfoSource;
        this.clientProvider = clientProvider;
    }

    @Override // unnamed.InstanceFactory
    public final Object create() {
        int i = this.kind;
        DependencyProvider clientProvider = this.clientProvider;
        VersionInfoSource versionInfoSource = this.versionInfoSource;
        ContextSource contextSource = this.contextSource;
        switch (i) {
            case 0:
                Context a = contextSource.getContext();
                ClientHandle client = (ClientHandle) clientProvider.get();
                VersionInfoParcel a2 = versionInfoSource.getVersionInfo();
                ExecutorService executor = BackgroundExecutors.DEFAULT;
                // The shared default background executor must be present before it is handed to
                // the service.
                Preconditions2.checkNotNull(executor);
                return new AdClientService(a, client, a2, executor);
            default:
                // Any kind other than 0 takes this path, and the arguments are passed in the order
                // context, version info, client.
                return new ServiceBuilder(7).build(contextSource.getContext(), versionInfoSource.getVersionInfo(), (ClientHandle) clientProvider.get());
        }
    }

    /**
     * Same parameter types as the other constructor in a different order, and the order alone
     * decides which kind is built.
     */
    public ServiceFactory(ContextSource contextSource, DependencyProvider clientProvider, VersionInfoSource versionInfoSource) {
        this.kind = 0;
        this.contextSource = contextSource;
        this.clientProvider = clientProvider;
        this.versionInfoSource = versionInfoSource;
    }
}
