package unnamed;

import j$.util.Objects;

public final class TriggerSpec {
    public final long startPositionUs;
    public final float peakVolume;
    public final long durationUs;

    public TriggerSpec(TimelineState timelineState) {
        this.startPositionUs = timelineState.startPositionUs;
        this.peakVolume = timelineState.peakVolume;
        this.durationUs = timelineState.durationUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TriggerSpec)) {
            return false;
        }
        TriggerSpec triggerSpec = (TriggerSpec) obj;
        if (this.startPositionUs == triggerSpec.startPositionUs && this.peakVolume == triggerSpec.peakVolume && this.durationUs == triggerSpec.durationUs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.startPositionUs), Float.valueOf(this.peakVolume), Long.valueOf(this.durationUs));
    }
}
