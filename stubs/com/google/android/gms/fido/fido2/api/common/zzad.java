// Stand-in for an obfuscated FIDO2 extension (fido2.api.common.zzad): one flag.
package com.google.android.gms.fido.fido2.api.common;

public final class zzad {
    public final boolean value;

    public zzad(boolean value) {
        this.value = value;
    }
}
