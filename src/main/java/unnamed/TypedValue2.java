package unnamed;

import com.dropbox.core.v2.auth.AuthError;
import com.dropbox.core.v2.auth.TokenScopeError;

import java.util.Arrays;

public final class TypedValue2 {
    public static final TypedValue2 TYPE_EIGHT = of(8);
    public static final TypedValue2 TYPE_FIVE = of(5);
    public static final TypedValue2 TYPE_FOUR = of(4);
    public static final TypedValue2 TYPE_ONE = of(1);
    public static final TypedValue2 TYPE_SEVEN = of(7);
    public static final TypedValue2 TYPE_THREE = of(3);
    public static final TypedValue2 TYPE_TWO = of(2);
    public int kind;
    public TokenScopeError value;

    public static TypedValue2 of(int i) {
        TypedValue2 typedValue = new TypedValue2();
        typedValue.kind = i;
        return typedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj != null && (obj instanceof TypedValue2)) {
            TypedValue2 typedValue = (TypedValue2) obj;
            if (this.kind != typedValue.kind) {
                return false;
            }
            switch (this.kind - 1) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                    return true;
                case 5:
                    return this.value == typedValue.value || this.value.equals(typedValue.value);
                default:
                    return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{AuthError.Tag.values()[this.kind - 1], this.value});
    }

    @Override
    public final String toString() {
        return TextFormatter.PRINTER.printToString(this, false);
    }
}
