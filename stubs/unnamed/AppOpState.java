// Stand-in for Google Mobile Ads' app-op state: whether a watched app op is active, when it started and
// when it was last seen, and how long its last active spell lasted.
package unnamed;

public final class AppOpState {
    public boolean active;
    public long startTime;
    public long lastTime;
    public long elapsedTime;
}
