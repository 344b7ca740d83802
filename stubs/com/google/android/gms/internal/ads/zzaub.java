// Stand-in for an obfuscated Google Mobile Ads exception (internal.ads.zzaub): a failed ad HTTP request.
package com.google.android.gms.internal.ads;

public class zzaub extends Exception {
    public zzaub(String message) {
        super(message);
    }

    public zzaub(Throwable cause) {
        super(cause);
    }
}
