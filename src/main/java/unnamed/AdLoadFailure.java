/*
 * Holds the error behind a failed native ad load.
 */
package unnamed;

/** Why a native ad of the list could not be loaded. */
public final class AdLoadFailure {
    public final Object error;

    public AdLoadFailure(Object error) {
        this.error = error;
    }
}
