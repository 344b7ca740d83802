// Stand-in for the Google Mobile Ads request options the settings manager is given.
package unnamed;

public class AdOptions {
}
