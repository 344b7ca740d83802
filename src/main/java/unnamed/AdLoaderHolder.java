package unnamed;

/** Why a native ad of the list could not be loaded. */
public final class AdLoaderHolder {
    public final Object error;

    public AdLoaderHolder(Object error) {
        this.error = error;
    }
}
