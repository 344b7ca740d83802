// Stand-in for an obfuscated Google Mobile Ads interface (ads.internal.client.zzfr): an initialization listener.
package com.google.android.gms.ads.internal.client;

public interface zzfr extends android.os.IInterface {
}
