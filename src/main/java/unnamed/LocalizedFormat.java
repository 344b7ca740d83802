package unnamed;

/**
 * A format for one locale, as a LocalizedFormatProvider supplies it.
 */
public interface LocalizedFormat {
}
