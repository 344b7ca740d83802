package unnamed;

/** The encoder registered for one class. */
public interface TypeEncoder extends ValueEncoder {
}
