/*
 * A tagged value for a Dropbox authentication error: kind picks the case, and value carries a
 * token scope error for the one case that has data. Equality compares kind and, for that case,
 * value; hashing maps kind onto AuthError.Tag by position.
 */
package unnamed;

import com.dropbox.core.v2.auth.AuthError;
import com.dropbox.core.v2.auth.TokenScopeError;

import java.util.Arrays;

public final class DropboxAuthError {
    public static final DropboxAuthError OTHER = of(8);
    public static final DropboxAuthError EXPIRED_ACCESS_TOKEN = of(5);
    public static final DropboxAuthError USER_SUSPENDED = of(4);
    public static final DropboxAuthError INVALID_ACCESS_TOKEN = of(1);
    public static final DropboxAuthError ROUTE_ACCESS_DENIED = of(7);
    public static final DropboxAuthError INVALID_SELECT_ADMIN = of(3);
    public static final DropboxAuthError INVALID_SELECT_USER = of(2);
    /**
     * Runs from 1 upward. Kind 6 is the case that carries a value and has no shared constant here.
     */
    public int kind;
    public TokenScopeError value;

    public static DropboxAuthError of(int i) {
        DropboxAuthError typedValue = new DropboxAuthError();
        typedValue.kind = i;
        return typedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj != null && (obj instanceof DropboxAuthError)) {
            DropboxAuthError typedValue = (DropboxAuthError) obj;
            if (this.kind != typedValue.kind) {
                return false;
            }
            // Shifted by one, so case n matches kind n+1; kinds without data are equal once their
            // kinds match.
            switch (this.kind - 1) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                    return true;
                // For kind 6 the values must be the same object or equal; any kind outside the
                // listed cases compares unequal.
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
        // kind - 1 indexes AuthError.Tag.values(), so kind must lie between 1 and the tag count;
        // for example, kind 5 hashes tag index 4 together with value.
        return Arrays.hashCode(new Object[]{AuthError.Tag.values()[this.kind - 1], this.value});
    }

    @Override
    public final String toString() {
        return TextFormatter.PRINTER.printToString(this, false);
    }
}
