/*
 * Exposes one long id for each recordings-list entry.
 */
package unnamed;

/**
 * An entry of the recordings list with an id that stays the same while the entry exists.
 */
public interface StableIdItem {
    long getId();
}
