// Stand-in for an obfuscated Play Billing exception (internal.play_billing.zzha): a protobuf message with required fields missing.
package com.google.android.gms.internal.play_billing;

public class zzha extends RuntimeException {
    public zzha() {
        super("Message was missing required fields.");
    }
}
