// Stand-in for Google Play services' RootTelemetryConfiguration (play-services-basement): how method
// telemetry is batched.
package com.google.android.gms.common.internal;

public final class RootTelemetryConfiguration {
    public final int version;
    public final int batchPeriodMillis;
    public final int maxMethodInvocationsInBatch;
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;

    public RootTelemetryConfiguration(int version, int batchPeriodMillis, int maxMethodInvocationsInBatch,
            boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled) {
        this.version = version;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
    }
}
