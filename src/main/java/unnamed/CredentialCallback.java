/*
 * Both outcomes are untyped objects that receivers cast as needed.
 */
package unnamed;

/** Hears the outcome of a credential request: a result, or an error. */
public interface CredentialCallback {
    void onResult(Object result);

    void onError(Object error);
}
