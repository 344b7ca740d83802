/*
 * Immutable untyped reference; the holder casts controller before using it.
 */
package unnamed;

/**
 * Points a RecordListAdapter at the list renderer showing it.
 */
public final class ControllerRef {
    public final Object controller;

    public ControllerRef(Object controller) {
        this.controller = controller;
    }
}
