// Stand-in for an obfuscated Google Mobile Ads exception (internal.ads.zzehp): an ad-cache request that failed with a code.
package com.google.android.gms.internal.ads;

public class zzehp extends Exception {
    public final int code;

    public zzehp(int code) {
        super("error " + code);
        this.code = code;
    }
}
