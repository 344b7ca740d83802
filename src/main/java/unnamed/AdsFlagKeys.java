/*
 * Shared flag keys, each built once when the class loads.
 */
package unnamed;

/**
 * Google Mobile Ads flags at their defaults: xe gates the content query signal, off.
 */
public final class AdsFlagKeys {
    public static final AdsFlagKey xe = new AdsFlagKey(Boolean.FALSE);
}
