package unnamed;

/** The data a result carries. */
public interface ResultPayload {
}
