// Stand-in for the Facebook SDK's fetched app settings: the app's session timeout (seconds) and whether
// auto event setup is on.
package unnamed;

public final class ConfigValues {
    public final int sessionTimeoutSeconds;
    public final boolean autoEventSetupEnabled;

    public ConfigValues(int sessionTimeoutSeconds, boolean autoEventSetupEnabled) {
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
        this.autoEventSetupEnabled = autoEventSetupEnabled;
    }
}
