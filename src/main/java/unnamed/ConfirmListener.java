package unnamed;

/**
 * Hears the outcome of a confirmed action on recordings.
 */
public interface ConfirmListener extends RecordingsCallback {
}
