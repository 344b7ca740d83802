package unnamed;

/**
 * State that a suspended serializer keeps across its suspension.
 */
public interface SavedState {
}
