package unnamed;

/** A value handed out by a dependency provider. */
public interface ProvidedValue {
}
