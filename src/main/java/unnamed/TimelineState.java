package unnamed;

public final class TimelineState
{
    public long startPositionUs;
    public float peakVolume;
    public long durationUs;
    
    public TimelineState() {
        // -9223372036854775807 is Long.MIN_VALUE + 1, and -3.4028235E38f is -Float.MAX_VALUE.
        this.startPositionUs = -9223372036854775807L;
        this.peakVolume = -3.4028235E38f;
        this.durationUs = -9223372036854775807L;
    }
    
    // Leaves every field at its zero value.
    public TimelineState(final int i) {
    }
}
