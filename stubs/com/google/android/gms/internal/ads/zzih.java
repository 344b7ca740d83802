// Stand-in for an obfuscated Google Mobile Ads exception (internal.ads.zzih): a data source that could not close.
package com.google.android.gms.internal.ads;

public class zzih extends java.io.IOException {
    public zzih(String message) {
        super(message);
    }

    public zzih(Throwable cause) {
        super(cause);
    }
}
