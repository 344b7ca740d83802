/*
 * Function that returns the element only when it is a BaseCoroutineDispatcher, and null otherwise;
 * the result does not depend on kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Safe cast of a context element to a dispatcher: the element itself, or null for any other element.
 */
public final class KeyCastFunction implements Function1 {
    public final int kind;

    public KeyCastFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        return element instanceof BaseCoroutineDispatcher ? element : null;
    }
}
