// Stand-in for the Google Mobile Ads result of a request trace.
package unnamed;

public class AdRequestResult {
}
