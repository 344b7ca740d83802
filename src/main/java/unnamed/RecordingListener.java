/*
 * Callbacks a renderer's model receives: it supplies a presenter and is told about its empty and
 * loading states.
 */
package unnamed;

/**
 * The model of one renderer, told by RecordingManager when its list or loading state changes.
 */
public interface RecordingListener {
    /** The presenter that turns a filtered list into what the renderer shows. */
    MapCallbacks createPresenter();

    void setEmptyState(boolean filtered, boolean empty);

    void setLoading(boolean loading);
}
