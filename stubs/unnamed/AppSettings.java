// Stand-in for Firebase Crashlytics' app settings, as loaded from Firebase's settings service.
package unnamed;

public class AppSettings {
}
