/*
 * A plain mutable pair; both fields start null and are assigned directly by whoever builds the
 * index.
 */
package unnamed;

import com.microsoft.graph.models.extensions.DriveItem;

/**
 * One recording in the OneDrive index: its data file and its ".properties" file (null when not
 * found), sharing the name without extension.
 */
public final class DriveFileEntry {
    public DriveItem item;
    public DriveItem propertiesItem;
}
