// Stand-in for the Guava copy inside Google Mobile Ads: an immutable copy of a collection, as a list.
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Collection;

public final class ListCopies {
    public static AbstractCollection copyOf(Collection collection) {
        // Keeps null elements; Guava's immutable lists throw NullPointerException on them.
        final Object[] elements = collection.toArray();
        return new AbstractList() {
            @Override
            public Object get(int index) {
                return elements[index];
            }

            @Override
            public int size() {
                return elements.length;
            }
        };
    }
}
