// Stand-in for an obfuscated Google Mobile Ads exception (internal.ads.zzawt): an error-code table that does not hold together.
package com.google.android.gms.internal.ads;

public class zzawt extends IllegalStateException {
    public zzawt(String message) {
        super(message);
    }
}
