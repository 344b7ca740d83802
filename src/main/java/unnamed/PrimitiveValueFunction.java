/*
 * A named BaseFunction whose call ignores the scope and arguments and returns a fixed result
 * chosen by kind: itself for 1 and 2, a NumberValue of 0.0 for 3, and Value.UNDEFINED for 0 or any
 * other kind.
 */
package unnamed;

import java.util.List;

public final class PrimitiveValueFunction extends BaseFunction {
    public final int kind;

    public PrimitiveValueFunction(String name, int kind) {
        super(name);
        this.kind = kind;
    }

    @Override
    public final Value call(InterpreterScope environment, List args) {
        switch (this.kind) {
            case 0:
                return Value.UNDEFINED;
            case 1:
                return this;
            case 2:
                return this;
            case 3:
                return new NumberValue(0.0d);
            default:
                return Value.UNDEFINED;
        }
    }
}
