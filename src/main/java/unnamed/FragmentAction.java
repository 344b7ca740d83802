/*
 * Pairs a RecordsFragment with an int kind; both are fixed at construction and there are no
 * methods.
 */
package unnamed;

/**
 * Lets a renderer of RecordsFragment reach the fragment (listener); kind tells the renderer (20 the
 * list, 21 the map).
 */
public final class FragmentAction {
    public final RecordsFragment listener;
    public final int kind;

    public FragmentAction(RecordsFragment listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
