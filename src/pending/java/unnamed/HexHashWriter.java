package unnamed;

public final class HexHashWriter extends ValueWriter {

    public HexHashWriter(HashSpec context, int flags) {
        super(context, flags);
    }

    @Override
    public final void writeValue(HashOutput spec, Object object) {
        int hashCode = object.hashCode();
        spec.writeHash(hashCode, Format.HEX, (HashSpec) target);
    }
}
