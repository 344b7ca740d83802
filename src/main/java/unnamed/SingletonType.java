/*
 * A Gson JsonElement used as a single shared instance with no fields shown. All SingletonType
 * objects are equal and share one hash, and deepCopy returns the shared instance itself.
 */
package unnamed;

import com.google.gson.JsonElement;

public final class SingletonType extends JsonElement {
    public static final SingletonType INSTANCE = new SingletonType();

    @Override
    public final boolean equals(Object other)
    {
        return other instanceof SingletonType;
    }

    @Override
    public final int hashCode()
    {
        return SingletonType.class.hashCode();
    }

    @Override
    public final JsonElement deepCopy() {
        return INSTANCE;
    }
}
