/*
 * An immutable holder whose two sources are fixed at construction; the constructor accepts null
 * for either one.
 */
package unnamed;

/** Two data sources used together: the first, then the second. */
public final class DataSourcePair {
    public final DataSource first;
    public final DataSource second;

    public DataSourcePair(DataSource first, DataSource second) {
        this.first = first;
        this.second = second;
    }
}
