// Stand-in for an operation of the measurement rule interpreter on a scope: given a value, it gives the
// scope that follows.
package unnamed;

public interface ValueOperation {
    InterpreterScope apply(Value value);
}
