// Stand-in for an obfuscated Google Mobile Ads exception (internal.ads.zzige): protobuf data that does not parse.
package com.google.android.gms.internal.ads;

public class zzige extends java.io.IOException {
    public zzige(String message) {
        super(message);
    }
}
