// Stand-in for Google Mobile Ads' ad client as its dependency graph hands it on (play-services-ads).
package unnamed;

public interface ClientHandle {
}
