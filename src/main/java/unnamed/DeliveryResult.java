/*
 * Both parts are stored as given; intermediate starts false and is the only field that can change
 * after construction.
 */
package unnamed;

/** A parsed network response to deliver (Volley's Response): the result, or the error, and whether more follows. */
public final class DeliveryResult {
    public final Object result;
    public final Object error;
    public boolean intermediate;

    public DeliveryResult(Object result, Object error) {
        this.result = result;
        this.error = error;
    }
}
