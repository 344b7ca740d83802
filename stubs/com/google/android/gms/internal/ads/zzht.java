// Stand-in for an obfuscated Google Mobile Ads exception (internal.ads.zzht): a data source that could not open.
package com.google.android.gms.internal.ads;

public class zzht extends java.io.IOException {
    public zzht(String message) {
        super(message);
    }

    public zzht(Throwable cause) {
        super(cause);
    }
}
