/*
 * valueAt gives 0 before startTime and half the clamped ramp-up fraction while not stopped; a
 * negative stopTime means not stopped. After stopTime it gives a value from 1 - stopValue up to 1.
 */
package unnamed;

/**
 * The scroll speed curve: ramps up to half speed, and after stop ramps from stopValue to the end.
 */
public final class ScrollAnimator {
    public int rampUpDuration;
    public int rampDownDuration;
    public float targetVelocity;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long deltaTime;
    public float stopValue;

    public float valueAt(long time) {
        if (time < this.startTime) {
            return 0.0f;
        }
        if (this.stopTime < 0 || time < this.stopTime) {
            // For example, rampUpDuration 500 and 250 ms after start gives 0.5 * 0.5 = 0.25.
            return 0.5f * Math.max(0.0f, Math.min((time - this.startTime) / (float) this.rampUpDuration, 1.0f));
        }
        float down = Math.max(0.0f, Math.min((time - this.stopTime) / (float) this.rampDownDuration, 1.0f));
        return (1.0f - this.stopValue) + this.stopValue * down;
    }
}
