/*
 * Three public fields set directly, then handed to LoadingInfo, which copies them; the no-argument
 * constructor starts them at the extreme negative values below.
 */
package unnamed;

public final class LoadingInfoBuilder
{
    public long playbackPositionUs;
    public float playbackSpeed;
    public long lastRebufferRealtimeMs;
    
    public LoadingInfoBuilder() {
        // -9223372036854775807 is Long.MIN_VALUE + 1, and -3.4028235E38f is -Float.MAX_VALUE.
        this.playbackPositionUs = -9223372036854775807L;
        this.playbackSpeed = -3.4028235E38f;
        this.lastRebufferRealtimeMs = -9223372036854775807L;
    }
    
    // Leaves every field at its zero value.
    public LoadingInfoBuilder(final int i) {
    }
}
