// Stand-in for a Google Mobile Ads report collector (of the report repository).
package unnamed;

public interface Collector {
}
