/*
 * Static wrapper so Java code can call intercepted, which returns the continuation wrapped by its
 * context's interceptor.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine intrinsics as the bundled pieces call them. */
public final class ContinuationUtils {
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
