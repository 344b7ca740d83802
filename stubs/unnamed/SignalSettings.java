// Stand-in for Google Mobile Ads' signal settings: whether signals are turned off, and how long a
// signal may wait.
package unnamed;

public final class SignalSettings {
    public final boolean disabled;
    public final int timeoutMs;

    public SignalSettings(boolean disabled, int timeoutMs) {
        this.disabled = disabled;
        this.timeoutMs = timeoutMs;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public int getTimeoutMs() {
        return this.timeoutMs;
    }
}
