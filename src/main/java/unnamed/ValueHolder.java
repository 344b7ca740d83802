/*
 * A kotlin Lazy whose value is fixed at construction, so it always reports itself initialized.
 * toString prints the value, or "null" when it is null.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

public final class ValueHolder implements Lazy, Serializable {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    @Override // kotlin.Lazy
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
