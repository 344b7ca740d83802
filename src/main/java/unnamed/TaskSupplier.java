/*
 * Produces one signal per fetch, chosen by taskType, with taskInput cast to the class that type
 * expects. getKind reports a matching kind number for each type. Types 0 through 6 wrap a value
 * already at hand with FutureUtils.immediate. Any other type treats taskInput as a scheduled
 * executor and builds an empty-Bundle future bounded by a configured timeout, with failures
 * handled by a fallback. A taskInput of the wrong class for its type fails with ClassCastException
 * on fetch.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskSupplier implements SignalSource {
    public final int taskType;
    public final Object taskInput;

    public TaskSupplier(final Object input, final int type) {
        this.taskType = type;
        this.taskInput = input;
    }
    
    @Override
    public final FutureResult fetch() {
        final int taskType = this.taskType;
        boolean flag = true;
        FutureResult result = null;
        switch (taskType) {
            case 0: {
                // Any nonzero result from the permission check turns the flag false; 0 keeps it
                // true.
                if (PermissionUtil.checkPermission((Context) this.taskInput, "com.google.android.gms.permission.AD_ID") != 0) {
                    flag = false;
                }
                result = FutureUtils.immediate(new FlagSignal(0, flag));
                break;
            }
            case 1: {
                final ArrayList list = new ArrayList<>();
                // The set is copied into a new list in iteration order, so later changes to the
                // set do not reach the signal.
                for (String item : (Set<String>) this.taskInput) {
                    list.add(item);
                }
                result = FutureUtils.immediate(new ListSignal(0, list));
                break;
            }
            case 2: {
                flag = ((AdConfig) this.taskInput).enabled;
                result = FutureUtils.immediate(new FlagSignal(1, flag));
                break;
            }
            case 3: {
                final IdentifierInfo info = (IdentifierInfo) this.taskInput;
                // A null info and a null or empty value both produce a null string, so the signal
                // has a single absent case.
                if (info == null) {
                    result = FutureUtils.immediate(new StringSignal(null, 2));
                    break;
                }
                final String value = info.value;
                if (StringChecks.isNullOrEmpty(value)) {
                    result = FutureUtils.immediate(new StringSignal(null, 2));
                    break;
                }
                result = FutureUtils.immediate(new StringSignal(value, 2));
                break;
            }
            case 4: {
                final SignalPayload payload = (SignalPayload) this.taskInput;
                result = FutureUtils.immediate(new PayloadSignal(payload, 1));
                break;
            }
            case 5: {
                final Bundle bundle = (Bundle) this.taskInput;
                result = FutureUtils.immediate(new BundleSignal(2, bundle));
                break;
            }
            case 6: {
                final String text = (String) this.taskInput;
                result = FutureUtils.immediate(new StringSignal(text, 4));
                break;
            }
            default: {
                final ImmediateFuture bundleFuture = FutureUtils.immediate(new Bundle());
                final ConfigFlag timeoutFlag = ConfigFlags.SIGNAL_TIMEOUT;
                // The millisecond timeout is read from the SIGNAL_TIMEOUT flag on each fetch and
                // scheduled on the executor from taskInput. catchingAll then applies
                // Fallbacks.ON_FAILURE on the default background executor.
                result = FutureUtils.catchingAll(FutureUtils.withTimeout(bundleFuture, (Long) ClientContext.INSTANCE.flags.get(timeoutFlag), TimeUnit.MILLISECONDS, (ScheduledExecutorService) this.taskInput), Fallbacks.ON_FAILURE, BackgroundExecutors.DEFAULT);
                break;
            }
        }
        return result;
    }
    
    @Override
    public final int getKind() {
        // Each fetch type maps to a fixed kind number, for example type 2 to 58. Every type
        // outside 0 to 6 shares 49, matching the timeout branch in fetch.
        switch (this.taskType) {
            case 0:
                return 2;
            case 1:
                return 8;
            case 2:
                return 58;
            case 3:
                return 15;
            case 4:
                return 25;
            case 5:
                return 30;
            case 6:
                return 31;
            default:
                return 49;
        }
    }
}
