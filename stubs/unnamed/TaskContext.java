// Stand-in for Firebase's delegating scheduled future completer: completes the future a scheduled task
// stands for.
package unnamed;

public interface TaskContext {
    void set(Object value);

    void setException(Throwable error);
}
