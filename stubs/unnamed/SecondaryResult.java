// Stand-in for a Google Mobile Ads full-screen ad of the second kind a load callback gets (play-services-ads).
package unnamed;

public interface SecondaryResult {
}
