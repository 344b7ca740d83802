/*
 * Runs the subclass's execute from run. Any Exception it throws goes to the callback, or is
 * dropped when the callback is null.
 */
package unnamed;

public abstract class ExceptionReportingTask implements Runnable {
  public final ExceptionCallback callback;

  public ExceptionReportingTask() {
    this.callback = null;
  }

  public ExceptionReportingTask(ExceptionCallback callback) {
    this.callback = callback;
  }

  public abstract void execute();

  @Override
  public final void run() {
    try {
      execute();
    } catch (final Exception e) {
      if (callback != null) {
        callback.setException(e);
      }
    }
  }
}
