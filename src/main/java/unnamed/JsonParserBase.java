/*
 * Abstract base for a closeable JSON reader. Subclasses implement reading doubles, longs, names,
 * strings, number types and locations, and report the type of the next value.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.StreamReadCapability;
import com.fasterxml.jackson.core.util.JacksonFeatureSet;

import java.io.Closeable;

public abstract class JsonParserBase implements Closeable {
    /**
     * A public, mutable counter with no logic in this class; subclasses or callers give it
     * meaning.
     */
    public int position;

    static {
        JacksonFeatureSet.fromDefaults(StreamReadCapability.values());
    }

    public abstract double readDouble();

    public abstract long readLong();

    public abstract String readName();

    public abstract JsonParser.NumberType readNumber();

    public abstract JsonLocation readObject();

    public abstract String readString();

    public abstract JsonLocation readValue();

    public abstract JsonToken nextValueType();
}
