/*
 * Single-method interface; each provide call returns a configuration of unspecified type.
 */
package unnamed;

/** Provides a configuration when asked. */
public interface ConfigProvider {
    Object provide();
}
