// Stand-in for an obfuscated FIDO2 extension (fido2.api.common.zzz): one flag.
package com.google.android.gms.fido.fido2.api.common;

public final class zzz {
    public final boolean value;

    public zzz(boolean value) {
        this.value = value;
    }
}
