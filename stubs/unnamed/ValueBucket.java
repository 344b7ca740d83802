// Stand-in for the Guava copy inside Google Mobile Ads: the values one key of a multimap builder holds.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ValueBucket {
    public final ArrayList values = new ArrayList();

    public Collection getValues() {
        return this.values;
    }
}
