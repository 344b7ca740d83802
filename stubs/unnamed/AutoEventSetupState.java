// Stand-in for the Facebook SDK's auto event setup user setting: whether it is on, and when it was
// fetched.
package unnamed;

public final class AutoEventSetupState {
    public boolean enabled;
    public long timestamp;
}
