package unnamed;

/** The request a ResultHolder's result answers. */
public interface ResultRequest {
}
