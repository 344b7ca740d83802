/*
 * Holds a context and an availability object and hands out tasks. fetch never contacts a service.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * The app set ID client of Play services. Play services has no app set service here, so fetch
 * answers API_UNAVAILABLE (17) and the caller falls back to the app's own ID.
 */
public final class PlayServicesClient {
    public final Context context;
    public final com.google.android.gms.common.b availability;

    public PlayServicesClient(Context context, com.google.android.gms.common.b availability) {
        this.context = context;
        this.availability = availability;
    }

    /**
     * The task fails before it is returned, so listeners always see an ApiException with status
     * code 17. Each call makes a new task.
     */
    public TaskImpl fetch() {
        TaskImpl task = new TaskImpl();
        task.setException(new ApiException(new Status(17, null, null, null)));
        return task;
    }
}
