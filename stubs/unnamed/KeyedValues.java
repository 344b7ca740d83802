// Stand-in for the Guava copy inside Google Mobile Ads: an immutable list multimap (a frozen map of
// keys to value lists, with the total count of values); its entries view is made on first use.
package unnamed;

public class KeyedValues {
    public final FrozenMap map;
    public final int size;
    public EntriesView entriesView;

    public KeyedValues(FrozenMap map, int size) {
        this.map = map;
        this.size = size;
    }
}
