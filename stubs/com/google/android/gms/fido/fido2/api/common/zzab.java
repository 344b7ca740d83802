// Stand-in for an obfuscated FIDO2 extension (fido2.api.common.zzab): one long value.
package com.google.android.gms.fido.fido2.api.common;

public final class zzab {
    public final long value;

    public zzab(long value) {
        this.value = value;
    }
}
