/*
 * Has a single method that receives the exception of a finished task.
 */
package unnamed;

/** Receives the exception that ended a task (the task source of an ExceptionReportingTask). */
public interface ExceptionCallback {
    void setException(Exception exception);
}
