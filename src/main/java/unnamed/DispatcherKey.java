/*
 * Passes both parts to AbstractCoroutineContextKey, which lets a lookup by the base key find
 * elements of this subtype, narrowed by safeCast.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * Key of the dispatchers: a sub-key of its base key that finds elements through a safe cast.
 */
public final class DispatcherKey extends AbstractCoroutineContextKey {

    public DispatcherKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        super(baseKey, safeCast);
    }
}
