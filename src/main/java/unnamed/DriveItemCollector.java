/*
 * Gets one call per listed item, so an index can be built item by item.
 */
package unnamed;

import com.microsoft.graph.models.extensions.DriveItem;

/** Takes the drive items of a listing one by one. */
public interface DriveItemCollector {
    void addItem(DriveItem item);
}
