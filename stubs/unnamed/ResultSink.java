// Stand-in for Google Play services' TaskCompletionSource (play-services-tasks): completes its task
// once.
package unnamed;

import com.google.android.gms.tasks.Task;

public class ResultSink {
    public final Task<Object> task = new Task<>();

    public void setResult(Object result) {
        this.task.setResult(result);
    }

    /** Completes the task with the value; the flag says the value is final. */
    public void complete(Object value, boolean isFinal) {
        setResult(value);
    }

    public void accept(Object result) {
        setResult(result);
    }
}
