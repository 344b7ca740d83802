/*
 * Joins List and RandomAccess, and adds a call that returns another such list with a given
 * capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ProtobufList extends List, RandomAccess {
    /**
     * Random-access list whose withCapacity yields another ProtobufList.
     */
    ProtobufList withCapacity(int capacity);
}
