/*
 * Immutable record of the key type, value type and default value used to write a map entry, plus a
 * kind and flag that are passed through unchanged.
 */
package unnamed;

/**
 * How one map entry is written: the key's and the value's field types and the value's default.
 */
public final class EntryCodec {
    public final Object keyType;
    public final Object valueType;
    public final Object defaultValue;
    public final int kind;
    public final boolean flag;

    public EntryCodec(Object keyType, Object valueType, Object defaultValue, int kind, boolean flag) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
        this.kind = kind;
        this.flag = flag;
    }
}
