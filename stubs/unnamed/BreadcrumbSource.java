// Stand-in for Firebase Crashlytics' breadcrumb source: Analytics events are handed to the receiver.
package unnamed;

public interface BreadcrumbSource {
    void setEventReceiver(BreadcrumbReceiver receiver);
}
