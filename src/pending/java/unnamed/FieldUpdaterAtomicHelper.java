package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAtomicHelper
  extends AtomicOperations
{
  public final AtomicReferenceFieldUpdater threadUpdater;
  public final AtomicReferenceFieldUpdater nextUpdater;
  public final AtomicReferenceFieldUpdater waitersUpdater;
  public final AtomicReferenceFieldUpdater listenersUpdater;
  public final AtomicReferenceFieldUpdater valueUpdater;
  
  public FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater)
  {
    super(0);
    this.threadUpdater = threadUpdater;
    this.nextUpdater = nextUpdater;
    this.waitersUpdater = waitersUpdater;
    this.listenersUpdater = listenersUpdater;
    this.valueUpdater = valueUpdater;
  }
  
  @Override
  public final void setNext(ListNode node, ListNode next)
  {
    this.nextUpdater.lazySet(node, next);
  }
  
  @Override
  public final void setThread(ListNode node, Thread thread)
  {
    this.threadUpdater.lazySet(node, thread);
  }
  
  @Override
  public final boolean casListeners(TaskHolder holder, Outcome expect, Outcome update)
  {
    return AtomicHelperUtil.compareAndSet(this.listenersUpdater, holder, expect, update);
  }
  
  @Override
  public final boolean casValue(TaskHolder holder, Object expect, Object update)
  {
    return AtomicHelperUtil.compareAndSet(this.valueUpdater, holder, expect, update);
  }
  
  @Override
  public final boolean casWaiters(TaskHolder holder, ListNode expect, ListNode update)
  {
    return AtomicHelperUtil.compareAndSet(this.waitersUpdater, holder, expect, update);
  }
}
