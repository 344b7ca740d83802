/*
 * Receives DriveItem results during a walk; setItem attaches a found item to an existing
 * DriveFileEntry.
 */
package unnamed;

import com.microsoft.graph.models.extensions.DriveItem;

/**
 * Takes what a OneDrive listing walk finds: folders go to addItem, and each indexed file is set on
 * its index entry by setItem.
 */
public interface ItemVisitor {
    void addItem(DriveItem item);

    void setItem(DriveFileEntry entry, DriveItem item);
}
