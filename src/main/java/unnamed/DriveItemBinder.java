/*
 * Implementations decide how the given item is stored in the given ref.
 */
package unnamed;

import com.microsoft.graph.models.extensions.DriveItem;

/** Puts a drive item into its slot. */
public interface DriveItemBinder {
    void setItem(DriveItemRef target, DriveItem item);
}
