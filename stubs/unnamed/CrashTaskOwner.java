// Stand-in for Firebase Crashlytics' crash handler owner: the controller that sends reports.
package unnamed;

public final class CrashTaskOwner {
    public final CrashController controller;

    public CrashTaskOwner(CrashController controller) {
        this.controller = controller;
    }
}
