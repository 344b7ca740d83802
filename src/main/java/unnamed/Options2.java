package unnamed;

/** The bounds a Window2 carries. Nothing is called on them. */
public interface Options2 {
}
