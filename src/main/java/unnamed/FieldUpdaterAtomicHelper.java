/*
 * Implements the FutureAtomicHelper operations with one AtomicReferenceFieldUpdater per field: the
 * waiter node's thread and next link, and the future's waiters, listeners and value. The
 * compare-and-set methods pass the matching updater to FutureAtomicHelper.compareAndSet. The
 * waiter-node setters use lazySet, an ordered write that skips the full fence of a volatile store.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAtomicHelper
  extends FutureAtomicHelper
{
  public final AtomicReferenceFieldUpdater threadUpdater;
  public final AtomicReferenceFieldUpdater nextUpdater;
  public final AtomicReferenceFieldUpdater waitersUpdater;
  public final AtomicReferenceFieldUpdater listenersUpdater;
  public final AtomicReferenceFieldUpdater valueUpdater;
  
  public FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater)
  {
    this.threadUpdater = threadUpdater;
    this.nextUpdater = nextUpdater;
    this.waitersUpdater = waitersUpdater;
    this.listenersUpdater = listenersUpdater;
    this.valueUpdater = valueUpdater;
  }
  
  @Override
  public final void setNext(WaiterNode node, WaiterNode next)
  {
    this.nextUpdater.lazySet(node, next);
  }
  
  @Override
  public final void setThread(WaiterNode node, Thread thread)
  {
    this.threadUpdater.lazySet(node, thread);
  }
  
  @Override
  public final boolean compareAndSetListeners(FutureCore holder, ExecutorTask expect, ExecutorTask update)
  {
    // Returns false, without writing, when the field no longer holds expect.
    return FutureAtomicHelper.compareAndSet(this.listenersUpdater, holder, expect, update);
  }
  
  @Override
  public final boolean compareAndSetValue(FutureCore holder, Object expect, Object update)
  {
    return FutureAtomicHelper.compareAndSet(this.valueUpdater, holder, expect, update);
  }
  
  @Override
  public final boolean compareAndSetWaiters(FutureCore holder, WaiterNode expect, WaiterNode update)
  {
    return FutureAtomicHelper.compareAndSet(this.waitersUpdater, holder, expect, update);
  }
}
