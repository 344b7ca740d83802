package unnamed;

import java.io.Serializable;

public final class ValueHolder implements ValueProvider, Serializable {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
