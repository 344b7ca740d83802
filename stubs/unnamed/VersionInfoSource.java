// Stand-in for a Google Mobile Ads dependency module (play-services-ads): provides the SDK version info.
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public interface VersionInfoSource {
    VersionInfoParcel getVersionInfo();
}
