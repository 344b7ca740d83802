// Stand-in for the Google Mobile Ads payload a payload signal carries.
package unnamed;

public class SignalPayload {
}
