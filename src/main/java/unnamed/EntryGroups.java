/*
 * Two process-wide lists created when the class loads, shared by every user and with no locking of
 * their own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The collections that IterableSelector kinds 0 and 3 go through. */
public final class EntryGroups {
    public static final List primaryEntries = new ArrayList();
    public static final List secondaryEntries = new ArrayList();
}
