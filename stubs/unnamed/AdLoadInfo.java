// Stand-in for the Google Mobile Ads load info a request trace is given.
package unnamed;

public class AdLoadInfo {
}
