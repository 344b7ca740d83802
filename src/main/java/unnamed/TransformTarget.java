package unnamed;

/** What a Transformer maps a value for. Nothing is called on it. */
public interface TransformTarget {
}
