// Stand-in for a built-in function of the measurement rule interpreter: named, it is itself a value,
// and a call gives a value for its arguments in a scope.
package unnamed;

import java.util.List;

public abstract class BaseFunction implements Value {
    public final String name;

    public BaseFunction(String name) {
        this.name = name;
    }

    public abstract Value call(InterpreterScope environment, List args);
}
