// Stand-in for a Google Mobile Ads client service (play-services-ads): the context, ad client, SDK version
// and executor it was made with. There is no ad server, so it serves nothing.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;

public final class AdClientService {
    public final Context context;
    public final ClientHandle client;
    public final VersionInfoParcel versionInfo;
    public final Executor executor;

    public AdClientService(Context context, ClientHandle client, VersionInfoParcel versionInfo, Executor executor) {
        this.context = context;
        this.client = client;
        this.versionInfo = versionInfo;
        this.executor = executor;
    }
}
