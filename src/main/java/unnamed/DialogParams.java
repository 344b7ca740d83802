/*
 * Mutable holder with one field, which stays null until it is set.
 */
package unnamed;

/** The multi-choice part of a list dialog's parameters: which items start checked (may be null). */
public final class DialogParams {
    public boolean[] checkedItems;
}
