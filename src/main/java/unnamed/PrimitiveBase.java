package unnamed;

/**
 * A cryptographic primitive.
 */
public interface PrimitiveBase {
}
