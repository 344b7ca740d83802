// Stand-in for a Google Mobile Ads service builder (play-services-ads): builds the client service of its
// kind on the shared background executor.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ServiceBuilder {
    public final int kind;

    public ServiceBuilder(int kind) {
        this.kind = kind;
    }

    public AdClientService build(Context context, VersionInfoParcel versionInfo, ClientHandle client) {
        return new AdClientService(context, client, versionInfo, BackgroundExecutors.DEFAULT);
    }
}
