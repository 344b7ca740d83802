/*
 * Exposes one shared DefaultImpl instance, created when the interface initializes.
 */
package unnamed;

public interface Defaults {
    public static final DefaultImpl INSTANCE = new DefaultImpl();
}
