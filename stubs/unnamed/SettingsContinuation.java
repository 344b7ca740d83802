// Stand-in for Firebase Crashlytics' settings continuation: once the app settings are loaded, the
// reports saved at crash time are sent.
package unnamed;

import com.google.android.gms.tasks.Task;

public interface SettingsContinuation {
    Task<?> sendReports(Object settings);
}
