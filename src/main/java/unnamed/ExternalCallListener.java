package unnamed;

/**
 * Follows one call announced by the helper app.
 */
public interface ExternalCallListener {
    void onCalleeChanged(ExternalCall call);

    void onError(ExternalCall call);
}
