// Stand-in for Firebase Crashlytics' core: when it started, its worker and the breadcrumb log that
// goes with the next report.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashWorker backgroundWorker = new CrashWorker();
    public final List<String> log = new ArrayList<>();
}
