package unnamed;

/**
 * Google Mobile Ads flags (shrunk name) at their defaults: xe gates the content query signal, off.
 */
public final class uh4 {
    public static final oh4 xe = new oh4(Boolean.FALSE);
}
