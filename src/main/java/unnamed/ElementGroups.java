/*
 * Three process-wide lists created when the class loads; they are plain ArrayLists with no locking
 * of their own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The collections that IterableSelector kinds 1, 6 and 7 go through. */
public final class ElementGroups {
    public static final List primaryElements = new ArrayList();
    public static final List secondaryElements = new ArrayList();
    public static final List tertiaryElements = new ArrayList();
}
