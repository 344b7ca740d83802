// Stand-in for Google Mobile Ads' ad response, as response listeners are told it.
package unnamed;

public class AdResponseInfo {
}
