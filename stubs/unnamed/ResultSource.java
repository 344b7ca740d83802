// Stand-in for Google Play services' TaskCompletionSource as its internal pieces name it: the owner
// completes the task, here with a failure.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultSource extends TaskCompletionSource {
    public void setError(Exception e) {
        this.task.setException(e);
    }
}
