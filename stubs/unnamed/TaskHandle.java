// Stand-in for Google Play services' Task as the messaging pieces name it: a task whose completion a
// listener hears on an executor.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.concurrent.Executor;

public interface TaskHandle {
    TaskHandle addCompletionListener(Executor executor, OnCompleteListener listener);
}
