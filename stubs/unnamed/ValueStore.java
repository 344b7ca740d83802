// Stand-in for Google Mobile Ads' value store as its dependency graph hands it on (play-services-ads).
package unnamed;

public interface ValueStore {
}
