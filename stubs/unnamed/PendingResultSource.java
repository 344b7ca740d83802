// Stand-in for Google Play services' TaskCompletionSource as the API calls name it (play-services-tasks).
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class PendingResultSource extends TaskCompletionSource {
}
