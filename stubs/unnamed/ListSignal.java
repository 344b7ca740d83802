// Stand-in for a Google Mobile Ads list signal (of a kind).
package unnamed;

import java.util.ArrayList;

public final class ListSignal {
    public final int kind;
    public final ArrayList values;

    public ListSignal(int kind, ArrayList values) {
        this.kind = kind;
        this.values = values;
    }
}
