package unnamed;

public final class SingletonMarker extends AbstractTag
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
}
