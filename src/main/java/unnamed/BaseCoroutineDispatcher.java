/*
 * Serves as the common base for coroutine dispatchers. An instance sits in a coroutine context
 * under the continuation-interceptor key and wraps each intercepted continuation in a
 * DispatchedContinuation bound to this dispatcher. Subclasses implement dispatch to run submitted
 * Runnables, and may override the dispatch-needed check, yield dispatch and parallelism limiting.
 * get and minusKey accept both the plain interceptor key and polymorphic keys, so a lookup by
 * DISPATCHER_KEY also reaches this element.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class BaseCoroutineDispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {
    /**
     * Polymorphic key whose base is ContinuationInterceptor.Key, so a context lookup with it
     * matches the interceptor slot and then goes through the supplied cast function.
     */
    public static final DispatcherKey DISPATCHER_KEY =
            new DispatcherKey(ContinuationInterceptor.Key, new KeyCastFunction(1));

    public BaseCoroutineDispatcher() {
        super(ContinuationInterceptor.Key);
    }

    /**
     * Returns true for every dispatcher except an UnconfinedDispatcher.
     */
    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        return !(this instanceof UnconfinedDispatcher);
    }

    /**
     * The limit is validated by Parallelism.check before a LimitedDispatcher wraps this dispatcher
     * with it.
     */
    public BaseCoroutineDispatcher limitedParallelism(int i) {
        Parallelism.check(i);
        return new LimitedDispatcher(this, i);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        // An AbstractCoroutineContextKey matches when it is this element's key or its base key is.
        // Its cast then decides the result, and null means no element.
        if (key instanceof AbstractCoroutineContextKey) {
            AbstractCoroutineContextKey contextKey = (AbstractCoroutineContextKey) key;
            CoroutineContext.Key ownKey = getKey();
            if (!contextKey.isSubKey$kotlin_stdlib(ownKey)) {
                return null;
            }
            CoroutineContext.Element element = (CoroutineContext.Element) contextKey.tryCast$kotlin_stdlib(this);
            if (element != null) {
                return element;
            }
            return null;
        }
        // For a plain key, only the interceptor key itself matches this element.
        if (ContinuationInterceptor.Key != key) {
            return null;
        }
        return this;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        if (key instanceof AbstractCoroutineContextKey) {
            AbstractCoroutineContextKey contextKey = (AbstractCoroutineContextKey) key;
            CoroutineContext.Key ownKey = getKey();
            // Removing a matching key leaves an empty context. If the cast yields null, this
            // element stays.
            if (contextKey.isSubKey$kotlin_stdlib(ownKey)) {
                CoroutineContext.Element element = (CoroutineContext.Element) contextKey.tryCast$kotlin_stdlib(this);
                return element == null ? this : EmptyCoroutineContext.INSTANCE;
            }
        } else if (ContinuationInterceptor.Key == key) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return this;
    }

    public abstract void dispatch(CoroutineContext coroutineContext, Runnable runnable);

    @Override
    public final Continuation interceptContinuation(Continuation continuation) {
        return new DispatchedContinuation(this, continuation);
    }

    @Override
    public final void releaseInterceptedContinuation(Continuation continuation) {
        // A DispatchedContinuation holds no state to release.
    }

    /**
     * By default a yield is dispatched like any other task, and subclasses may treat it
     * differently.
     */
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        dispatch(coroutineContext, runnable);
    }

    @Override
    public String toString() {
        // Yields the simple class name, an '@', then the hex text that Base64Tables.hexAddress
        // gives for this instance.
        return getClass().getSimpleName() + '@' + Base64Tables.hexAddress(this);
    }
}
