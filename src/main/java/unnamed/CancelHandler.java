/*
 * Cancels an android.os.CancellationSignal when it is invoked as a completion handler, which ties
 * a coroutine's cancellation to the platform request behind it.
 */
package unnamed;

import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 1: a cancelled coroutine cancels the platform request behind it (its CancellationSignal). */
public final class CancelHandler implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;

    public CancelHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * cause and kind are not read, so any call cancels target. target must be an
     * android.os.CancellationSignal, or the cast throws ClassCastException.
     */
    @Override
    public Unit invoke(Throwable cause) {
        ((CancellationSignal) this.target).cancel();
        return Unit.INSTANCE;
    }
}
