// Stand-in for an obfuscated Google Mobile Ads interface (internal.ads.zzbyi): a video controller.
package com.google.android.gms.internal.ads;

public interface zzbyi extends android.os.IInterface {
}
