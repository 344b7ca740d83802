/*
 * Represents a JSON element with one shared INSTANCE. Every SingletonMarker equals every other,
 * all of them share one hash code, and deepCopy returns INSTANCE instead of a new object.
 */
package unnamed;

import com.google.gson.JsonElement;

public final class SingletonMarker extends JsonElement
{
    public static final SingletonMarker INSTANCE;
    
    static {
        INSTANCE = new SingletonMarker();
    }
    
    public SingletonMarker() {
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof SingletonMarker;
    }
    
    @Override
    public final int hashCode() {
        return SingletonMarker.class.hashCode();
    }

    @Override
    public final JsonElement deepCopy() {
        return INSTANCE;
    }
}
