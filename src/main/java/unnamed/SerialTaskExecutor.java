/*
 * Works in one of two set-ups, chosen by the constructor and recorded in mode. With an
 * ExecutorService (mode 0), the enqueue methods build each new task from lastTask under lock and
 * store it back, so every call starts from the task returned by the call before it, and execute
 * hands work straight to the service. The no-argument form (mode 1) reuses the same fields for a
 * one-thread pool whose idle thread times out after 30 seconds.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SerialTaskExecutor
  implements Executor
{
  public final int mode;
  public final Object delegate;
  public Object lastTask;
  public final Object lock;
  
  // In mode 1 the fields hold a thread counter, the worker thread and the pool instead.
  public SerialTaskExecutor()
  {
    this.mode = 1;
    this.delegate = new AtomicInteger(1);
    this.lastTask = new WeakReference(null);
    ThreadNamer threadFactory = new ThreadNamer(this, 1);
    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    TimeUnit unit = TimeUnit.SECONDS;
    this.lock = new ThreadPoolExecutor(1, 1, 30L, unit, queue, threadFactory);
    ((ThreadPoolExecutor)this.lock).allowCoreThreadTimeOut(true);
  }
  
  public SerialTaskExecutor(ExecutorService executorService)
  {
    this.mode = 0;
    this.lock = new Object();
    this.lastTask = TaskHelpers.forResult(null);
    this.delegate = executorService;
  }
  
  public final Task enqueueRunnable(Runnable runnable)
  {
    synchronized (this.lock)
    {
      Task task = ((Task)this.lastTask).g((ExecutorService)this.delegate, new TaskWrapper(runnable, 9));
      this.lastTask = task;
      return task;
    }
  }
  
  public final Task enqueueCallable(Callable callable)
  {
    synchronized (this.lock)
    {
      Task task = ((Task)this.lastTask).g((ExecutorService)this.delegate, new TaskWrapper(callable, 8));
      this.lastTask = task;
      return task;
    }
  }
  
  @Override
  public final void execute(Runnable runnable)
  {
    switch (this.mode)
    {
    case 0: 
      ((ExecutorService)this.delegate).execute(runnable);
      return;
    default: 
      // A runnable submitted from the thread held in the weak reference runs at once, instead of
      // being queued behind the task already running on that single thread.
      if (Thread.currentThread() == ((WeakReference)this.lastTask).get()) {
        runnable.run();
      } else {
        ((ThreadPoolExecutor)this.lock).execute(runnable);
      }
      return;
    }
  }
}
