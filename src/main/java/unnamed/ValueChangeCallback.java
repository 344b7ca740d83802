/*
 * A callback whose boolean result decides whether a proposed value is kept.
 */
package unnamed;

/** Told of a new value; answers whether to keep it. */
public interface ValueChangeCallback {
    boolean handleResult(Object newValue);
}
