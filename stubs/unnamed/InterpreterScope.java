// Stand-in for a scope of the measurement rule interpreter: its variables, the
// ones declared in it (explicitKeys), and the enclosing scope. Assigning a variable of an enclosing
// scope changes it there.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class InterpreterScope {
    public final InterpreterScope parent;
    public final HashMap<String, Value> values = new HashMap<>();
    public final Map explicitKeys = new HashMap();

    public InterpreterScope(InterpreterScope parent) {
        this.parent = parent;
    }

    public InterpreterScope copy() {
        InterpreterScope copy = new InterpreterScope(this.parent);
        copy.values.putAll(this.values);
        copy.explicitKeys.putAll(this.explicitKeys);
        return copy;
    }

    public void put(String key, Value value) {
        if (this.values.containsKey(key) || this.parent == null || !this.parent.has(key)) {
            this.values.put(key, value);
        } else {
            this.parent.put(key, value);
        }
    }

    public boolean has(String key) {
        return this.values.containsKey(key) || (this.parent != null && this.parent.has(key));
    }
}
