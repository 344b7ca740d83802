// Stand-in for the native-ad list fetcher's load parameters (what a load was started with).
package unnamed;

public interface LoadParams {
}
