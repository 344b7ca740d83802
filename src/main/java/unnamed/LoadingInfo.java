/*
 * An immutable snapshot of a playback position in microseconds, a playback speed and the last
 * rebuffer time in milliseconds, copied from a LoadingInfoBuilder, so later changes to the builder
 * don't reach it. Equality compares all three fields and the hash is built from the same three, so
 * equal objects hash alike.
 */
package unnamed;

import j$.util.Objects;

public final class LoadingInfo {
    public final long playbackPositionUs;
    public final float playbackSpeed;
    public final long lastRebufferRealtimeMs;

    public LoadingInfo(LoadingInfoBuilder builder) {
        this.playbackPositionUs = builder.playbackPositionUs;
        this.playbackSpeed = builder.playbackSpeed;
        this.lastRebufferRealtimeMs = builder.lastRebufferRealtimeMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingInfo)) {
            return false;
        }
        LoadingInfo loadingInfo = (LoadingInfo) obj;
        if (this.playbackPositionUs == loadingInfo.playbackPositionUs && this.playbackSpeed == loadingInfo.playbackSpeed && this.lastRebufferRealtimeMs == loadingInfo.lastRebufferRealtimeMs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.playbackPositionUs), Float.valueOf(this.playbackSpeed), Long.valueOf(this.lastRebufferRealtimeMs));
    }
}
