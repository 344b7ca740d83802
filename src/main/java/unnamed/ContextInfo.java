/*
 * A plain mutable holder for a VersionInfoParcel, a Context, a WeakReference and a timestamp, with
 * no behavior of its own.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.lang.ref.WeakReference;

public final class ContextInfo {
    public VersionInfoParcel versionInfo;
    public Context context = null;
    public WeakReference contextReference = null;
    public long timestamp = 0;
}
