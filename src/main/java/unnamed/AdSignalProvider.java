/*
 * Supplies signal futures: loadSignal submits one background action through the executor at most
 * once, gated by the privacy check, and the three collect methods each put the shared
 * defaultSignal future into the caller's map under the same key.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdSignalProvider implements NetworkSignals, ViewSignals {
  public final Context context;
  public final ErrorReporter settings;
  public final SignalExecutor executors;
  public final PrivacyGate privacyGate;
  /**
   * Set on the first loadSignal call whether or not the privacy gate allows it, so a refused first
   * call means no later call ever submits the action.
   */
  public final AtomicBoolean started = new AtomicBoolean(false);
  /**
   * Starts as an already finished empty task, and no code in this class reassigns it.
   */
  public ListenableFuture defaultSignal = CompletedTask.EMPTY;

  public AdSignalProvider(Context context, SignalExecutor executorsProvider, PrivacyGate privacyGate, ErrorReporter errorReporter) {
    this.context = context;
    this.settings = errorReporter;
    this.executors = executorsProvider;
    this.privacyGate = privacyGate;
  }

  @Override

  public final ListenableFuture loadSignal() {
    // Only the first call submits the work, and only when allowed
    if (!started.getAndSet(true) && privacyGate.isAllowed()) {
      CallableAction action = new CallableAction(this, 17);
      return executors.submit(action);
    }
    return CompletedTask.EMPTY;
  }

  @Override

  public final void collectViewSignals(HashMap hashMap, Context context, View view) {
    hashMap.put("", defaultSignal);
  }

  @Override

  public final void collectSignals(HashMap hashMap) {
    hashMap.put("", defaultSignal);
  }

  @Override

  public final void collectExtraSignals(HashMap hashMap) {
    hashMap.put("", defaultSignal);
  }


}
