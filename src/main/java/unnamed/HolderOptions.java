/*
 * Immutable: the kind is fixed at construction and only read afterwards.
 */
package unnamed;

/** The options a context holder is built with, picked by kind. */
public final class HolderOptions {
    public final int kind;

    public HolderOptions(int kind) {
        this.kind = kind;
    }
}
