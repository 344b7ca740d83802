// Stand-in for Google Mobile Ads' ad session as its dependency graph hands it on (play-services-ads).
package unnamed;

public interface AdSession {
}
