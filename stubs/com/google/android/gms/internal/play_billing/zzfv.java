// Stand-in for an obfuscated Play Billing exception (internal.play_billing.zzfv): protobuf output that could not be written.
package com.google.android.gms.internal.play_billing;

public class zzfv extends java.io.IOException {
    public zzfv(String message) {
        super(message);
    }

    public zzfv(Throwable cause) {
        super(cause);
    }
}
