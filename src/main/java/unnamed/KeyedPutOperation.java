/*
 * Stores a value under a fixed key in an InterpreterScope; mode chooses between changing the
 * target in place and writing to a copy.
 */
package unnamed;

import java.util.HashMap;

public final class KeyedPutOperation implements ValueOperation {
    public final int mode;
    public final InterpreterScope target;
    public final String key;

    public KeyedPutOperation(InterpreterScope target, String key, int mode) {
        this.mode = mode;
        this.target = target;
        this.key = key;
    }

    @Override
    public final InterpreterScope apply(Value value) {
        String str = this.key;
        InterpreterScope scope = this.target;
        switch (this.mode) {
            case 0: {
                // Mode 0 leaves the target untouched: the value goes into a copy, and only this
                // path also flags the key in the copy's explicitKeys map.
                InterpreterScope copy = scope.copy();
                copy.put(str, value);
                ((HashMap) copy.explicitKeys).put(str, Boolean.TRUE);
                return copy;
            }

            // Any other mode writes into the shared target and returns that same instance.
            default: {
                scope.put(str, value);
                return scope;
            }
        }
    }
}
