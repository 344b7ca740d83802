package unnamed;

/** The bounds an OffsetWindow carries. Nothing is called on them. */
public interface WindowBounds {
}
