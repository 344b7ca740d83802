// Stand-in for an obfuscated Google Mobile Ads exception (internal.ads.zzbbe): a click signal that could not be added to a URL.
package com.google.android.gms.internal.ads;

public class zzbbe extends Exception {
    public zzbbe(String message) {
        super(message);
    }
}
