// Stand-in for an obfuscated Google Mobile Ads exception (internal.ads.zzeqf): an ad load that failed with a code.
package com.google.android.gms.internal.ads;

public class zzeqf extends Exception {
    public final int code;

    public zzeqf(int code, String message) {
        super(message);
        this.code = code;
    }
}
