/*
 * A unique Object compared by identity, so a slot counts as deleted only when it holds this very
 * instance.
 */
package unnamed;

/** The marker a sparse array leaves in a removed slot until it is compacted. */
public final class ArraySentinels {
    public static final Object DELETED = new Object();
}
