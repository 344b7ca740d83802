package unnamed;

public final class SingletonType extends JsonElement2 {
    public static final SingletonType INSTANCE = new SingletonType();

    /**
     * All SingletonType instances are equal, so the hash is one class-wide constant.
     */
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
}
