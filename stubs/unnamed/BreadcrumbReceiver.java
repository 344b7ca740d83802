// Stand-in for Firebase Crashlytics' breadcrumb handler: the core whose log takes the breadcrumbs.
package unnamed;

public final class BreadcrumbReceiver {
    public final CrashCore core;

    public BreadcrumbReceiver(CrashCore core) {
        this.core = core;
    }
}
