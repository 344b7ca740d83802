// Stand-in for Google Play services' TelemetryData (play-services-base): a batch of method-invocation records.
package com.google.android.gms.common.internal;

import java.util.List;

public final class TelemetryData {
    public final int version;
    public final List invocations;

    public TelemetryData(int version, List invocations) {
        this.version = version;
        this.invocations = invocations;
    }
}
