// Stand-in for the Guava copy inside Google Mobile Ads: the empty immutable list multimap.
package unnamed;

import java.util.Collections;

public final class EmptyKeyedValues extends KeyedValues {
    public static final EmptyKeyedValues INSTANCE = new EmptyKeyedValues();

    private EmptyKeyedValues() {
        super(new FrozenMap(Collections.emptyMap()), 0);
    }
}
