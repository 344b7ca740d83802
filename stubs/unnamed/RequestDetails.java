// Stand-in for the Google Mobile Ads request details a request context carries.
package unnamed;

public class RequestDetails {
}
