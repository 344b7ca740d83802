/*
 * Mutable holder for a single drive item; it stays null until assigned.
 */
package unnamed;

import com.microsoft.graph.models.extensions.DriveItem;

/** A slot for one drive item. */
public final class DriveItemRef {
    public DriveItem item;
}
