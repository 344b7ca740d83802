package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ImmutableList extends List, RandomAccess {
    /**
     * Random-access list whose withCapacity yields another ImmutableList.
     */
    ImmutableList withCapacity(int capacity);
}
