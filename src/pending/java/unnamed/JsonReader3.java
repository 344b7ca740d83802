package unnamed;

import java.io.Closeable;

public abstract class JsonReader3 implements Closeable {
    public int position;

    static {
        SharedOps.asList(ReaderToken.values());
    }

    public abstract double readDouble();

    public abstract long readLong();

    public abstract String readName();

    public abstract NumberValue readNumber();

    public abstract ValueNode readObject();

    public abstract String readString();

    public abstract ValueNode readValue();

    public abstract ValueType nextValueType();
}
