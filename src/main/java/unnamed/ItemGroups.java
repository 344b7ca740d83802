/*
 * Three static lists shared across the process; they start empty and accept any element type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The collections that IterableSelector kinds 2, 4 and 5 go through. */
public final class ItemGroups {
    public static final List primaryItems = new ArrayList();
    public static final List secondaryItems = new ArrayList();
    public static final List tertiaryItems = new ArrayList();
}
